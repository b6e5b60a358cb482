/*
 * Stores each player's strength under their UUID in strength-data.yml in the plugin's data folder;
 * the file is read once at construction and the whole file is saved after a change. Only a reset
 * to the starting value is written here, and entries already in the file are written back
 * unchanged.
 */
package beanie.beanie.strengthsmps1.Managers;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/** Keeps "strength.<uuid>" in strength-data.yml, written at each change. */
public class StrengthManager {

    /**
     * The value a reset writes, so a revived player starts with 0 strength.
     */
    private static final int STARTING_STRENGTH = 0;

    private final JavaPlugin plugin;
    private final File dataFile;
    // Read once, so other players' entries are written back as they were.
    private final YamlConfiguration data;

    public StrengthManager(JavaPlugin plugin) {
        this.plugin = plugin;
        this.dataFile = new File(plugin.getDataFolder(), "strength-data.yml");
        // A missing file gives an empty configuration, and the first save then creates the file.
        this.data = dataFile.exists() ? YamlConfiguration.loadConfiguration(dataFile) : new YamlConfiguration();
    }

    public void resetStrength(UUID uuid) {
        data.set("strength." + uuid, STARTING_STRENGTH);
        try {
            data.save(dataFile);
        } catch (IOException e) {
            plugin.getLogger().warning("Failed to save strength-data.yml: " + e.getMessage());
        }
    }
}
