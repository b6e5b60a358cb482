// Paper API stand-in (stubs/).
package org.bukkit;

/**
 * Holds no world or coordinates, unlike Bukkit's Location.
 */
public record Location() {
}
