// Stand-in for the Bukkit API (stubs/): the enchantments in use.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL, DAMAGE_ARTHROPODS, DAMAGE_UNDEAD, DURABILITY, FIRE_ASPECT, PROTECTION_ENVIRONMENTAL, PROTECTION_EXPLOSIONS, PROTECTION_FALL, PROTECTION_FIRE
}
