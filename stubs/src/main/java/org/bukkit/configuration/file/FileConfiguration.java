// Paper API stand-in (stubs/).
package org.bukkit.configuration.file;

public abstract class FileConfiguration extends org.bukkit.configuration.ConfigurationSection {
}
