// Stand-in for the Bukkit API (stubs/): an online player, with an inventory, speeds, potion
// effects and collision.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
	private final UUID uniqueId = UUID.randomUUID();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> potionEffects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final Location location;
	private float walkSpeed = 0.2f;
	private float flySpeed = 0.1f;
	private boolean collidable = true;

	public Player(String name, boolean op, Location location) {
		super(name, op);
		this.location = location;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	/**
	 * Always the name here; Bukkit's display name can be changed with setDisplayName.
	 */
	public String getDisplayName() {
		return getName();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * The location never changes here; Bukkit players move, and each call returns a new Location.
	 */
	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.world();
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float value) {
		walkSpeed = value;
	}

	public float getFlySpeed() {
		return flySpeed;
	}

	public void setFlySpeed(float value) {
		flySpeed = value;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		potionEffects.put(effect.type(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		potionEffects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return potionEffects.values();
	}

	public boolean isCollidable() {
		return collidable;
	}

	public void setCollidable(boolean collidable) {
		this.collidable = collidable;
	}
}
