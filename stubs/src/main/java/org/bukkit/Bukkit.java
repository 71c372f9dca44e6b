// Stand-in for the Bukkit API (stubs/): the static way in to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	private Bukkit() {
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}
}
