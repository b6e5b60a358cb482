// Paper API stand-in (stubs/).
package org.bukkit;

public enum Sound {
    ENTITY_ENDER_DRAGON_GROWL
}
