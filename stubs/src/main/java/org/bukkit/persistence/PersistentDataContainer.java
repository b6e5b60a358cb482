// Paper API stand-in (stubs/).
package org.bukkit.persistence;

import java.util.Map;
import org.bukkit.NamespacedKey;

public record PersistentDataContainer(Map<NamespacedKey, Object> values) {

    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
        values.put(key, value);
    }

    /**
     * Ignores the type, unlike Bukkit, which also matches it.
     */
    public boolean has(NamespacedKey key, PersistentDataType<?> type) {
        return values.containsKey(key);
    }
}
