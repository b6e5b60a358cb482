/*
 * Marks an inventory as the revive menu and carries the slot-to-UUID map that the click handler
 * uses to find which player a slot revives. The inventory is set after construction because
 * creating it needs this holder first.
 */
package beanie.beanie.strengthsmps1.Managers;

import java.util.Map;
import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.jetbrains.annotations.NotNull;

public class ReviveGuiHolder implements InventoryHolder {

    private final Map<Integer, UUID> slotMap;
    private Inventory inventory;

    public ReviveGuiHolder(Map<Integer, UUID> slotMap) {
        this.slotMap = slotMap;
    }

    public Map<Integer, UUID> getSlotMap() {
        return slotMap;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    @Override
    public @NotNull Inventory getInventory() {
        return inventory;
    }
}
