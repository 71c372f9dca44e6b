// Stand-in for the Bukkit API (stubs/): the potion effect types in use.
package org.bukkit.potion;

public enum PotionEffectType {
	JUMP
}
