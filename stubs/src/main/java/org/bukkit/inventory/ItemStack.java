// Paper API stand-in (stubs/).
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount = 1;
    private ItemMeta meta;

    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * Keeps the given meta object itself, where Bukkit's setItemMeta stores a copy.
     */
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    // Null for AIR. Unlike the real API's, the meta is not a copy.
    public ItemMeta getItemMeta() {
        if (meta == null && type != Material.AIR) meta = new ItemMeta();
        return meta;
    }

    @Override
    public String toString() {
        boolean named = getItemMeta() != null && meta.displayName() != null;
        return amount + " x " + (named ? Bukkit.plain(meta.displayName()) : type);
    }
}
