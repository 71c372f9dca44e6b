// Stand-in for the Bukkit API (stubs/): an item's display name, lore, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private LinkedHashMap<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
	private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public String getDisplayName() {
		return displayName == null ? "" : displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	/**
	 * The restriction flag is ignored, so any level is stored; Bukkit refuses levels outside the
	 * enchantment's range when it is false.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		return !Integer.valueOf(level).equals(enchants.put(ench, level));
	}

	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(Arrays.asList(itemFlags));
	}

	public Set<ItemFlag> getItemFlags() {
		return flags;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.setLore(lore);
			copy.enchants = (LinkedHashMap<Enchantment, Integer>) enchants.clone();
			copy.flags = flags.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** toString shows all that a meta holds, so two metas are equal when it reads the same. */
	@Override
	public boolean equals(Object other) {
		return other instanceof ItemMeta && other.getClass() == getClass() && other.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return "name=" + getDisplayName() + " lore=" + lore + " enchants=" + enchants + " flags=" + flags;
	}
}
