// Stand-in for the Bukkit API (stubs/): the item types in use.
package org.bukkit;

public enum Material {
	AIR, BREWING_STAND, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS, DIAMOND_SWORD
}
