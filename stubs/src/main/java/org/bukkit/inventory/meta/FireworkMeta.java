// Stand-in for the Bukkit API (stubs/): a firework's effects and power, beside the item meta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power;

	public void addEffects(FireworkEffect... effects) {
		this.effects.addAll(Arrays.asList(effects));
	}

	public List<FireworkEffect> getEffects() {
		return effects;
	}

	public int getPower() {
		return power;
	}

	/**
	 * Any power is kept here, negatives too; Bukkit rejects a negative power.
	 */
	public void setPower(int power) {
		this.power = power;
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta copy = (FireworkMeta) super.clone();
		copy.effects = new ArrayList<FireworkEffect>(effects);
		return copy;
	}

	@Override
	public String toString() {
		return "effects=" + effects + " power=" + power;
	}
}
