// Paper API stand-in (stubs/).
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.*;

public class ShapedRecipe {

    private final NamespacedKey key;
    private final ItemStack result;
    private final Map<Character, RecipeChoice> choices = new HashMap<>();
    private String[] shape;

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    public void shape(String... rows) { shape = rows; }
    /**
     * No check that the letter appears in the shape, unlike Bukkit, which throws.
     */
    public void setIngredient(char letter, Material material) { choices.put(letter, new RecipeChoice.MaterialChoice(material)); }
    public void setIngredient(char letter, RecipeChoice choice) { choices.put(letter, choice); }
    public NamespacedKey getKey() { return key; }
    public String[] getShape() { return shape; }
    public Map<Character, RecipeChoice> getChoiceMap() { return choices; }

    // A new stack, sharing the meta.
    public ItemStack getResult() {
        ItemStack copy = new ItemStack(result.getType());
        copy.setItemMeta(result.getItemMeta());
        return copy;
    }
}
