// Paper API stand-in (stubs/).
package org.bukkit;

public interface OfflinePlayer {

    String getName();
}
