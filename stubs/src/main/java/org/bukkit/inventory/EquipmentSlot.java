// Paper API stand-in (stubs/).
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
