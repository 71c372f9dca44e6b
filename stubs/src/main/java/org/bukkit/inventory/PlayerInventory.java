// Stand-in for the Bukkit API (stubs/): a player's 36 slots and the held slot.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	private int heldItemSlot;

	/** Puts a copy of each stack in the first free slot; a stack that finds none is dropped. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot >= 0) {
				contents[slot] = item.clone();
			}
		}
	}

	/** Takes items similar to each stack, up to its amount, from the first slots that hold them. */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int remaining = item.getAmount();
			for (int slot = 0; slot < contents.length && remaining > 0; slot++) {
				if (item.isSimilar(contents[slot])) {
					int taken = Math.min(remaining, contents[slot].getAmount());
					remaining -= taken;
					if (taken == contents[slot].getAmount()) {
						contents[slot] = null;
					} else {
						contents[slot].setAmount(contents[slot].getAmount() - taken);
					}
				}
			}
		}
	}

	/** The held stack itself, or an AIR stack when the slot is empty. */
	public ItemStack getItemInMainHand() {
		ItemStack held = contents[heldItemSlot];
		return held == null ? new ItemStack(Material.AIR, 0) : held;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item == null ? null : item.clone();
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}
}
