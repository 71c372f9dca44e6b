/*
 * Toggles a named online player between frozen and normal movement. Freezing sets walk and fly
 * speed to 0, adds a long jump effect with hidden particles, and turns off collision; un-freezing
 * sets both speeds back to defaults, removes the jump effect and turns collision back on. The
 * freeze list and the target's current walk speed together decide which way the toggle goes.
 * Messages come from config through the static plugin field, which the constructor sets.
 */
package me.dalrovo.admincmds;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FreezeCmd implements CommandExecutor {
	/**
	 * Static and shared, as in the other commands; the last constructed instance's plugin is the
	 * one used.
	 */
	static Main plugin;

	public FreezeCmd(Main main) {
		FreezeCmd.plugin = main;
	}
	
	/**
	 * UUIDs of players frozen through this instance, held in memory. A second /freeze on a listed
	 * player reverses the first, as it does on a player whose walk speed is still 0 after a restart.
	 */
	ArrayList<UUID> freeze = new ArrayList<UUID>();

	/**
	 * Returns false only for non-player senders. Every player path sends a message and returns
	 * true.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("admincmds.freeze")) {
				if (args.length == 0) {
					p.sendMessage("§6Usage: §7/freeze <username>");
					return true;
				}
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target instanceof Player) {
					// A player counts as frozen if they are listed or if their walk speed is
					// exactly 0, so a player zeroed by anything else is un-frozen by this command
					// too.
					if (freeze.contains(target.getUniqueId()) || target.getWalkSpeed() == 0) {
						// Removing a UUID that is not listed changes nothing, which covers the
						// walk-speed-only case.
						freeze.remove(target.getUniqueId());
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + "&aYou have just un-frozen &r" + target.getDisplayName()));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.un-freeze-message")));
						// Both speeds go back to Bukkit's defaults: 0.2 to walk, 0.1 to fly.
						target.setWalkSpeed((float) 0.2);
						target.setFlySpeed((float) 0.1);
						// Any jump effect is removed, including one that was not added by this
						// command.
						target.removePotionEffect(PotionEffectType.JUMP);
						target.setCollidable(true);
						return true;
					}
					else {
						freeze.add(target.getUniqueId());
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + "&cYou have just frozen &r" + target.getDisplayName()));
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.freeze-message")));
						target.setWalkSpeed((float) 0);
						target.setFlySpeed((float) 0);
						// 1,000,000 ticks at 20 ticks per second is 50,000 seconds, about 13.9
						// hours. The effect runs at amplifier 250, with the ambient flag set and
						// particles hidden.
						target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1000000, 250, true, false));
						// A non-collidable player is not pushed by other entities.
						target.setCollidable(false);
						return true;
					}
				}
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + "&cInvalid or offline username, please try again."));
				return true;
			}
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + plugin.getConfig().getString("Messages.no-permissions")));
			return true;
		}
		return false;
	}
}
