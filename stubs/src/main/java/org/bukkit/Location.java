// Paper API stand-in (stubs/).
package org.bukkit;

public record Location(double x, double y, double z) {
}
