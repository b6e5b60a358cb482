/*
 * Builds the Strength item: a nether star with a bold gradient name, one gray lore line, and an
 * item model and a byte flag that both use the plugin's strength_item key. The plugin passes this
 * manager to ReviveKitManager, whose recipe can then ask for the item as an exact ingredient.
 */
package beanie.beanie.strengthsmps1.Managers;

import java.util.List;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

public class StrengthItemManager {

    /**
     * One key serves as both the item model id and the persistent data tag; its namespace is the
     * plugin's lower-cased name.
     */
    private final NamespacedKey strengthItemKey;

    public StrengthItemManager(JavaPlugin plugin) {
        this.strengthItemKey = new NamespacedKey(plugin, "strength_item");
    }

    // The same item on every call, so a recipe's ExactChoice matches it.
    public ItemStack createStrengthItem() {
        ItemStack item = new ItemStack(Material.NETHER_STAR);
        ItemMeta meta = item.getItemMeta();
        // The <!italic> tag turns off the italics the client gives custom names and lore.
        meta.displayName(MiniMessage.miniMessage().deserialize(
                "<!italic><gradient:#FF4500:#8B0000><bold>Strength</bold></gradient>"));
        meta.lore(List.of(MiniMessage.miniMessage().deserialize("<!italic><gray>A Strength item</gray>")));
        meta.setItemModel(strengthItemKey);
        // The byte 1 marks the stack, so a check for this key can tell it apart from a plain
        // nether star.
        meta.getPersistentDataContainer().set(strengthItemKey, PersistentDataType.BYTE, (byte) 1);
        // Meta edits act on the copy returned by getItemMeta, so they reach the stack only once it
        // is set back.
        item.setItemMeta(meta);
        return item;
    }
}
