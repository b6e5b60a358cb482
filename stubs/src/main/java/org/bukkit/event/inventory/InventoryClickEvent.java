// Paper API stand-in (stubs/).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {

    private final Player whoClicked;
    private final int rawSlot;

    public InventoryClickEvent(Player whoClicked, int rawSlot) {
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() { return whoClicked; }
    public int getRawSlot() { return rawSlot; }
    /**
     * Returns the clicker's current open inventory, not the one the event was made for, as
     * Bukkit's does.
     */
    public Inventory getInventory() { return whoClicked.getOpenInventory(); }
}
