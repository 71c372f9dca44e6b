// Stand-in for the Bukkit API (stubs/): a firework entity; its meta is handed out and stored as copies.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {
	private final Location location;
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public FireworkMeta getFireworkMeta() {
		return meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta.clone();
	}
}
