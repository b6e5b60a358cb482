// Paper API stand-in (stubs/).
package org.bukkit.inventory;

import java.util.*;
import net.kyori.adventure.text.Component;
import org.bukkit.Bukkit;

/**
 * A class with a fixed array, where Bukkit's Inventory is an interface.
 */
public class Inventory {

    private final InventoryHolder holder;
    private final Component title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, Component title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryHolder getHolder() { return holder; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    @Override
    public String toString() {
        return "\"" + Bukkit.plain(title) + "\" " + Arrays.stream(items).map(item -> Objects.toString(item, "-")).toList();
    }
}
