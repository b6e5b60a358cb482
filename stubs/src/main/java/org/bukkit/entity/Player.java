// Paper API stand-in (stubs/). What a player sees is printed and kept.
package org.bukkit.entity;

import java.util.*;
import net.kyori.adventure.text.Component;
import org.bukkit.*;
import org.bukkit.inventory.*;

public class Player implements OfflinePlayer {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> seen = new ArrayList<>();
    private Inventory openInventory;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
    public Location getLocation() { return new Location(); }
    public PlayerInventory getInventory() { return inventory; }
    /**
     * Null when nothing is open, unlike Bukkit, which returns an InventoryView.
     */
    public Inventory getOpenInventory() { return openInventory; }
    public List<String> getSeen() { return seen; }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        see("opens " + inventory);
    }

    public void closeInventory() {
        openInventory = null;
        see("closes the inventory");
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) { see("hears " + sound); }
    public void sendMessage(Component message) { see(Bukkit.plain(message)); }

    private void see(String what) {
        seen.add(what);
        System.out.println("[" + name + "] " + what);
    }
}
