// Paper API stand-in (stubs/).
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Each choice holds one option, unlike Bukkit.
 */
public interface RecipeChoice {

    record MaterialChoice(Material material) implements RecipeChoice {
    }

    record ExactChoice(ItemStack item) implements RecipeChoice {
    }
}
