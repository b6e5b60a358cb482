// Paper API stand-in (stubs/), not the server. From load() on, the host that runs the plugin.
package org.bukkit;

import java.io.File;
import java.util.*;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final Map<NamespacedKey, ShapedRecipe> recipes = new LinkedHashMap<>();
    private static final Map<UUID, Player> players = new LinkedHashMap<>();
    private static PluginManager pluginManager;

    /**
     * A second recipe with the same key is ignored here and nothing is returned, unlike Bukkit's
     * addRecipe, which returns a boolean.
     */
    public static void addRecipe(ShapedRecipe recipe) { recipes.putIfAbsent(recipe.getKey(), recipe); }
    public static void removeRecipe(NamespacedKey key) { recipes.remove(key); }
    public static ShapedRecipe getRecipe(NamespacedKey key) { return recipes.get(key); }
    public static Collection<Player> getOnlinePlayers() { return players.values(); }
    public static PluginManager getPluginManager() { return pluginManager; }

    public static Inventory createInventory(InventoryHolder holder, int size, Component title) {
        return new Inventory(holder, size, title);
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        return players.containsKey(uuid) ? players.get(uuid) : () -> null;
    }

    public static void broadcast(Component message) {
        players.values().forEach(player -> player.sendMessage(message));
        System.out.println("[Broadcast] " + plain(message));
    }

    public static String plain(Component text) {
        return PlainTextComponentSerializer.plainText().serialize(text);
    }

    /**
     * Not part of Bukkit: clears recipes, players and listeners, builds the main class named in
     * plugin.yml, sets its data folder to plugins/<name> and calls onEnable.
     */
    public static JavaPlugin load(File serverFolder) throws Exception {
        recipes.clear();
        players.clear();
        pluginManager = new PluginManager();
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        String name = description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.init(name, new File(serverFolder, "plugins/" + name));
        plugin.onEnable();
        return plugin;
    }

    public static Player join(String name) {
        Player player = new Player(name);
        players.put(player.getUniqueId(), player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        load(new File(args.length > 0 ? args[0] : "server"));
        for (ShapedRecipe recipe : recipes.values()) {
            System.out.println("Recipe " + recipe.getKey() + " makes " + recipe.getResult() + " from "
                    + Arrays.toString(recipe.getShape()) + ", unlisted empty: " + recipe.getChoiceMap());
        }
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            try {
                command(console.nextLine());
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }

    // join NAME, craft NAME RECIPE_KEY, use NAME or click NAME SLOT.
    public static void command(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        Player player = words[0].equals("join") ? join(words[1]) : players.get(new Player(words[1]).getUniqueId());
        PlayerInventory inventory = player.getInventory();
        if (words[0].equals("craft")) {
            // No crafting grid: the result goes into the hand.
            String[] key = words[2].split(":");
            inventory.setItemInMainHand(getRecipe(new NamespacedKey(key[0], key[1])).getResult());
        } else if (words[0].equals("use")) {
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, inventory.getItemInMainHand(), EquipmentSlot.HAND));
        } else if (words[0].equals("click") && player.getOpenInventory() != null) {
            pluginManager.callEvent(new InventoryClickEvent(player, Integer.parseInt(words[2])));
        }
        System.out.println(player.getName() + " holds " + inventory.getItemInMainHand());
    }
}
