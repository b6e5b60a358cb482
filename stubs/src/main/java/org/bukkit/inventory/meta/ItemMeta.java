// Paper API stand-in (stubs/).
package org.bukkit.inventory.meta;

import java.util.*;
import net.kyori.adventure.text.Component;
import org.bukkit.NamespacedKey;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * A plain class, where Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {

    private final PersistentDataContainer data = new PersistentDataContainer(new HashMap<>());
    private Component displayName;
    private List<Component> lore;
    private NamespacedKey itemModel;

    public Component displayName() { return displayName; }
    public void displayName(Component displayName) { this.displayName = displayName; }
    public void lore(List<Component> lore) { this.lore = lore; }
    public void setItemModel(NamespacedKey itemModel) { this.itemModel = itemModel; }
    public PersistentDataContainer getPersistentDataContainer() { return data; }
}
