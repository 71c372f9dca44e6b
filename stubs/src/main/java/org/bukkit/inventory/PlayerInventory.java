// Stand-in for the Bukkit API (stubs/): a player's 36 slots, the off hand (slot 40) and the held slot.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[41];
	private int heldItemSlot;

	/** Returns, by index, the stacks that find no free one of the 36 slots. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int slot = Arrays.asList(contents).subList(0, 36).indexOf(null);
			if (slot >= 0) {
				contents[slot] = items[i].clone();
			} else {
				left.put(i, items[i]);
			}
		}
		return left;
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
