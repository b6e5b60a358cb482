/*
 * Keeps the death-banned players as UUID-to-name entries and mirrors them to death-ban-data.yml
 * under a "banned" section, with one key per UUID. Each ban or revive rewrites the whole file from
 * memory. loadData replaces the in-memory entries from disk, so it needs to run before the first
 * change; otherwise a save would overwrite the file with only what is in memory.
 */
package beanie.beanie.strengthsmps1.Managers;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class DeathBanManager {

    private final JavaPlugin plugin;
    private final File dataFile;
    /**
     * LinkedHashMap keeps insertion order, so the revive menu and the saved file list players in
     * the order they were banned or loaded.
     */
    private final Map<UUID, String> deathBannedPlayers = new LinkedHashMap<>();

    public DeathBanManager(JavaPlugin plugin) {
        this.plugin = plugin;
        this.dataFile = new File(plugin.getDataFolder(), "death-ban-data.yml");
    }

    public boolean isDeathBanned(UUID uuid) {
        return deathBannedPlayers.containsKey(uuid);
    }

    public void banPlayer(UUID uuid, String name) {
        deathBannedPlayers.put(uuid, name);
        saveData();
    }

    public void revivePlayer(UUID uuid) {
        deathBannedPlayers.remove(uuid);
        saveData();
    }

    /**
     * Read-only view: callers see later bans and revives but cannot edit the map themselves.
     */
    public Map<UUID, String> getDeathBannedPlayers() {
        return Collections.unmodifiableMap(deathBannedPlayers);
    }

    public void loadData() {
        // With no file yet, the current in-memory entries are kept as they are.
        if (!dataFile.exists()) return;

        YamlConfiguration config = YamlConfiguration.loadConfiguration(dataFile);
        deathBannedPlayers.clear();

        if (config.isConfigurationSection("banned")) {
            for (String key : Objects.requireNonNull(config.getConfigurationSection("banned")).getKeys(false)) {
                try {
                    UUID uuid = UUID.fromString(key);
                    String name = config.getString("banned." + key);
                    deathBannedPlayers.put(uuid, name);
                } catch (IllegalArgumentException e) {
                    plugin.getLogger().warning("Invalid UUID in death-ban-data.yml: " + key);
                }
            }
        }
    }

    /**
     * A fresh config is built each time, so revived players drop out of the file; a failed write
     * is only logged, and the in-memory change stays.
     */
    public void saveData() {
        YamlConfiguration config = new YamlConfiguration();
        for (Map.Entry<UUID, String> entry : deathBannedPlayers.entrySet()) {
            config.set("banned." + entry.getKey(), entry.getValue());
        }
        try {
            if (!plugin.getDataFolder().exists()) {
                plugin.getDataFolder().mkdirs();
            }
            config.save(dataFile);
        } catch (IOException e) {
            plugin.getLogger().warning("Failed to save death-ban-data.yml: " + e.getMessage());
        }
    }
}
