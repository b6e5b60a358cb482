// Paper API stand-in (stubs/).
package org.bukkit.inventory;

public interface InventoryHolder {

    Inventory getInventory();
}
