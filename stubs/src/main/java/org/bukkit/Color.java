// Stand-in for the Bukkit API (stubs/): the named colours a firework effect can hold.
package org.bukkit;

public enum Color {
	AQUA, BLUE, FUCHSIA, GRAY, GREEN, LIME, MAROON, ORANGE, PURPLE, RED, SILVER, WHITE, YELLOW
}
