// Stand-in for the Bukkit API (stubs/): a player places a block from a hand.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event {
	private final Player player;
	private final ItemStack itemInHand;
	private boolean cancelled;

	public BlockPlaceEvent(Player player, ItemStack itemInHand) {
		this.player = player;
		this.itemInHand = itemInHand;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
