/*
 * Moves the stack in the sender's main hand to a named online player. It checks the permission,
 * the argument, the target and a non-empty hand, sends a message to each side, then takes the
 * items from the sender. Whatever the target's inventory cannot hold is dropped at the target's
 * feet.
 */
package me.dalrovo.admincmds;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiftCmd implements CommandExecutor {
	static Main plugin;

	public GiftCmd(Main main) {
		GiftCmd.plugin = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("admincmds.gift")) {
				// The usage line is sent with its section-sign colour codes already in place, so
				// it is not translated and has no config prefix.
				if (args.length == 0) {
					p.sendMessage("§6Usage: §7/gift <username>");
					return true;
				}
				Player target = Bukkit.getPlayerExact(args[0]);
				// The hand is read before the target is known. This same stack object is later
				// passed to removeItem and then to addItem.
				ItemStack gift = p.getInventory().getItemInMainHand();
				if (target instanceof Player) {
					if (p.getInventory().getItemInMainHand().getType() != Material.AIR) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + "&bYou have gifted " + target.getDisplayName() + "&b the item in your hand!"));
						// Unlike the other commands' target messages, this one adds the config
						// prefix.
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + plugin.getConfig().getString("Messages.gift-message")));
						// removeItem takes items matching this stack, up to its amount, from
						// anywhere in the sender's inventory. Only then is the stack added to the
						// target; what finds no room there is dropped at the target's feet.
						p.getInventory().removeItem(gift);
						// addItem returns a map of what did not fit. For example, 16 torches sent
						// to a full inventory come back whole and are all dropped.
						for (ItemStack left : target.getInventory().addItem(gift).values()) {
							target.getWorld().dropItemNaturally(target.getLocation(), left);
						}
						return true;
					}
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + "&cYou need an item in your hand to gift something!"));
					return true;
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
