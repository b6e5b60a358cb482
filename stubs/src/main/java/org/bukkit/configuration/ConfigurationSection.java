// Paper API stand-in (stubs/).
package org.bukkit.configuration;

import java.util.*;

@SuppressWarnings("unchecked")
public class ConfigurationSection {

    protected Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String path) {
        Object value = values;
        for (String part : path.split("\\.")) value = value instanceof Map map ? map.get(part) : null;
        return value;
    }

    public void set(String path, Object value) {
        String[] parts = path.split("\\.");
        Map<String, Object> map = values;
        for (int i = 0; i < parts.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(parts[i], key -> new LinkedHashMap<>());
        // Setting null stores a null entry that getKeys still lists, whereas Bukkit removes the
        // key.
        map.put(parts[parts.length - 1], value);
    }

    public boolean isConfigurationSection(String path) { return get(path) instanceof Map; }

    public ConfigurationSection getConfigurationSection(String path) {
        if (!(get(path) instanceof Map map)) return null;
        ConfigurationSection section = new ConfigurationSection();
        section.values = map;
        return section;
    }

    // Top-level keys only: the plugin asks for no deeper ones.
    public Set<String> getKeys(boolean deep) { return values.keySet(); }
    public String getString(String path) { return Objects.toString(get(path), null); }
    public boolean getBoolean(String path, boolean fallback) { return get(path) instanceof Boolean value ? value : fallback; }
}
