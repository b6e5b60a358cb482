// Paper API stand-in (stubs/).
package org.bukkit;

public enum Material {
    AIR, DIAMOND_BLOCK, HEART_OF_THE_SEA, NETHER_STAR, NETHERITE_INGOT, SKELETON_SKULL, TOTEM_OF_UNDYING
}
