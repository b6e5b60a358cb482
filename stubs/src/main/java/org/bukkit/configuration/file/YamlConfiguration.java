// Paper API stand-in (stubs/).
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Objects;
import java.util.logging.Logger;
import org.yaml.snakeyaml.*;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            // A malformed file throws SnakeYAML's exception here, while Bukkit logs it and returns
            // an empty configuration.
            config.values = Objects.requireNonNullElse(new Yaml().load(reader), config.values);
        } catch (IOException e) {
            Logger.getLogger("YamlConfiguration").severe("Cannot load " + file + ": " + e);
        }
        return config;
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(values, writer);
        }
    }
}
