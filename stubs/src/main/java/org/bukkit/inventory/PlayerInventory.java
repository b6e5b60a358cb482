// Paper API stand-in (stubs/).
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private ItemStack mainHand;

    // A used-up stack leaves AIR.
    public ItemStack getItemInMainHand() {
        return mainHand == null || mainHand.getAmount() < 1 ? new ItemStack(Material.AIR) : mainHand;
    }

    public void setItemInMainHand(ItemStack item) { mainHand = item; }
}
