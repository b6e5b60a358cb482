/*
 * Builds and recognises the Revive Kit item, registers its crafting recipe from config, opens the
 * menu of death-banned players and broadcasts revivals. A kit is a heart of the sea tagged in its
 * persistent data under the revive_kit key. isReviveKitItem checks only that tag, not the item's
 * name or material. The menu lists players from the death-ban manager in order, one skull per
 * slot, and records each slot's UUID in a ReviveGuiHolder so a click can be traced back to a
 * player.
 */
package beanie.beanie.strengthsmps1.Managers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class ReviveKitManager {

    private final JavaPlugin plugin;
    private final StrengthItemManager strengthItemManager;
    private final DeathBanManager deathBanManager;
    /**
     * Both keys are built from the same name "revive_kit"; one tags the item's data, the other
     * names its item model.
     */
    private final NamespacedKey reviveKitItemKey;
    private final NamespacedKey reviveKitModelKey;

    public ReviveKitManager(JavaPlugin plugin, StrengthItemManager strengthItemManager, DeathBanManager deathBanManager) {
        this.plugin = plugin;
        this.strengthItemManager = strengthItemManager;
        this.deathBanManager = deathBanManager;
        this.reviveKitItemKey = new NamespacedKey(plugin, "revive_kit");
        this.reviveKitModelKey = new NamespacedKey(plugin, "revive_kit");
    }

    public ItemStack createReviveKitItem() {
        ItemStack item = new ItemStack(Material.HEART_OF_THE_SEA);
        ItemMeta meta = item.getItemMeta();
        meta.displayName(MiniMessage.miniMessage().deserialize(
                "<!italic><gradient:#32CD32:#006400><bold>Revive Kit</bold></gradient>"));
        meta.lore(List.of(
                MiniMessage.miniMessage().deserialize(
                        "<!italic><gradient:#32CD32:#006400>Right-click to revive a Death-Banned player</gradient>")
        ));
        meta.setItemModel(reviveKitModelKey);
        // The presence of the tag is what marks a kit; the stored byte value is never read.
        meta.getPersistentDataContainer().set(reviveKitItemKey, PersistentDataType.BYTE, (byte) 1);
        item.setItemMeta(meta);
        return item;
    }

    public boolean isReviveKitItem(ItemStack item) {
        // Null, air or metaless items are never kits, which also covers empty hands.
        if (item == null || item.getType() == Material.AIR) return false;
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return false;
        return meta.getPersistentDataContainer().has(reviveKitItemKey, PersistentDataType.BYTE);
    }

    public void registerRecipe() {
        FileConfiguration config = plugin.getConfig();
        String path = "recipe.revive-kit.";

        NamespacedKey recipeKey = new NamespacedKey(plugin, "revive_kit_recipe");
        // Removing first lets this run again after a config reload without clashing with the
        // recipe already under this key, and leaves the recipe gone if it is now disabled.
        Bukkit.removeRecipe(recipeKey);

        // A missing enabled flag counts as enabled.
        if (!config.getBoolean(path + "enabled", true)) return;

        ShapedRecipe recipe = new ShapedRecipe(recipeKey, createReviveKitItem());
        // Each letter is one grid cell, read left to right and top to bottom, and is filled from
        // the matching config key below.
        recipe.shape("ABC", "DEF", "GHI");

        setIngredientOrEmpty(recipe, 'A', config.getString(path + "top-left"));
        setIngredientOrEmpty(recipe, 'B', config.getString(path + "top"));
        setIngredientOrEmpty(recipe, 'C', config.getString(path + "top-right"));
        setIngredientOrEmpty(recipe, 'D', config.getString(path + "left"));
        setIngredientOrEmpty(recipe, 'E', config.getString(path + "center"));
        setIngredientOrEmpty(recipe, 'F', config.getString(path + "right"));
        setIngredientOrEmpty(recipe, 'G', config.getString(path + "bottom-left"));
        setIngredientOrEmpty(recipe, 'H', config.getString(path + "bottom"));
        setIngredientOrEmpty(recipe, 'I', config.getString(path + "bottom-right"));

        Bukkit.addRecipe(recipe);
    }

    /**
     * Resolves one config value to an ingredient. Null is logged and the cell left empty, and AIR
     * leaves it empty without a warning. STRENGTH_ITEM requires an exact strength item, and
     * anything else is looked up as a material name in any letter case, e.g. "diamond_block"
     * becomes DIAMOND_BLOCK.
     */
    private void setIngredientOrEmpty(ShapedRecipe recipe, char slot, String configValue) {
        if (configValue == null) {
            plugin.getLogger().warning("Recipe slot '" + slot + "' is missing from config.yml — leaving it empty. This may break the recipe.");
            return;
        }
        if (configValue.equalsIgnoreCase("AIR")) return;
        if (configValue.equalsIgnoreCase("STRENGTH_ITEM")) {
            // ExactChoice matches the full item including its meta, so a plain item of the same
            // material does not fit this cell.
            recipe.setIngredient(slot, new RecipeChoice.ExactChoice(strengthItemManager.createStrengthItem()));
            return;
        }
        try {
            // Material.valueOf throws IllegalArgumentException for unknown names, which is caught
            // below.
            Material material = Material.valueOf(configValue.toUpperCase());
            recipe.setIngredient(slot, material);
        } catch (IllegalArgumentException e) {
            plugin.getLogger().warning("Invalid material '" + configValue + "' for recipe slot '" + slot + "' — leaving it empty. Check your config.yml spelling (use underscores, e.g. SKULK_CATALYST).");
        }
    }

    public void announceRevival(String playerName) {
        // The name is placed directly inside the MiniMessage markup.
        Component reviveMessage = MiniMessage.miniMessage().deserialize(
                "<green>" + playerName + " has been Revived.</green>");
        Bukkit.broadcast(reviveMessage);
        // The sound plays at each player's own location, so everyone online hears it wherever they
        // are.
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 0.75f, 1.0f);
        }
    }

    public void openReviveGui(Player opener) {
        Map<UUID, String> banned = deathBanManager.getDeathBannedPlayers();
        // Rounds the banned count up to whole rows of nine, with at least one row and at most six:
        // 0 banned gives 9 slots, 10 give 18, and 60 give 54.
        int size = Math.max(9, (int) (Math.ceil(banned.size() / 9.0) * 9));
        size = Math.min(size, 54);

        // The holder keeps this same map, so slots added below are visible to the click handler.
        Map<Integer, UUID> slotMap = new HashMap<>();
        ReviveGuiHolder holder = new ReviveGuiHolder(slotMap);

        Inventory inventory = Bukkit.createInventory(holder, size,
                MiniMessage.miniMessage().deserialize(
                        "<!italic><gradient:#B22222:#5C0000>Death-Banned Players</gradient>"));
        holder.setInventory(inventory);

        int slot = 0;
        for (Map.Entry<UUID, String> entry : banned.entrySet()) {
            // Beyond 54 banned players, the rest are left out of the menu until others are
            // revived.
            if (slot >= size) break;
            UUID uuid = entry.getKey();
            String name = entry.getValue();

            ItemStack head = new ItemStack(Material.SKELETON_SKULL);
            ItemMeta meta = head.getItemMeta();
            meta.displayName(MiniMessage.miniMessage().deserialize(
                    "<!italic><red>" + name + "</red>"));
            head.setItemMeta(meta);

            inventory.setItem(slot, head);
            // These slot numbers are the top inventory's raw slots, matching getRawSlot in the
            // click handler.
            slotMap.put(slot, uuid);
            slot++;
        }

        // Each opening builds a new inventory and map, so a menu shows the bans as they were when
        // it was opened.
        opener.openInventory(inventory);
    }
}
