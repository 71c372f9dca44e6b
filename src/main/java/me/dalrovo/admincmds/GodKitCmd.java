/*
 * Gives a set of diamond armour and a sword, each named in bold aqua and carrying level-10
 * enchantments, to the sender or to a named online player. All five items are built on every call,
 * before the sender or the permission is checked. They are added to the recipient's inventory, and
 * anything that does not fit is dropped at the recipient's feet. Messages come from config through
 * the static plugin field, which the constructor sets.
 */
package me.dalrovo.admincmds;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GodKitCmd implements CommandExecutor {
	static Main plugin;

	public GodKitCmd(Main main) {
		GodKitCmd.plugin = main;
	}
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		ItemStack helm = new ItemStack(Material.DIAMOND_HELMET, 1);
		ItemMeta helmMeta = helm.getItemMeta();
		helmMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lGod Helmet"));
		// The meta is set before enchanting. Setting it afterwards would write back the earlier
		// meta copy, which has no enchantments, and replace the ones added below.
		helm.setItemMeta(helmMeta);
		// addUnsafeEnchantment skips the level cap, which is what allows level 10. Each armour
		// piece gets the same five enchantments: Protection, Blast, Feather Falling and Fire
		// Protection, plus Unbreaking.
		helm.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
		helm.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 10);
		helm.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 10);
		helm.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 10);
		helm.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		
		ItemStack chest = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
		ItemMeta chestMeta = chest.getItemMeta();
		chestMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lGod Chestplate"));
		chest.setItemMeta(chestMeta);
		chest.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
		chest.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 10);
		chest.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 10);
		chest.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 10);
		chest.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		
		ItemStack legs = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
		ItemMeta legsMeta = legs.getItemMeta();
		legsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lGod Leggings"));
		legs.setItemMeta(legsMeta);
		legs.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
		legs.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 10);
		legs.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 10);
		legs.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 10);
		legs.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		
		ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS, 1);
		ItemMeta bootsMeta = boots.getItemMeta();
		bootsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lGod Boots"));
		boots.setItemMeta(bootsMeta);
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 10);
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 10);
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 10);
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 10);
		boots.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemMeta swordMeta = sword.getItemMeta();
		swordMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lGod Sword"));
		sword.setItemMeta(swordMeta);
		// The sword's five enchantments are Bane of Arthropods, Fire Aspect, Unbreaking, Sharpness
		// and Smite, all at level 10.
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, 10);
		sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 10);
		sword.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 10);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, 10);
				
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("admincmds.godkit")) {
				// With no argument the sender receives the kit; otherwise only args[0] is read.
				if (args.length == 0) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + "&aYou recieved the &b&lGod Kit&a!"));
					// Added into the inventory, helmet first and sword last; what finds no room is
					// dropped at the player's feet. None are equipped.
					for (ItemStack left : p.getInventory().addItem(helm, chest, legs, boots, sword).values()) {
						p.getWorld().dropItemNaturally(p.getLocation(), left);
					}
					return true;
				}
				// A null result for an unknown or offline name fails the instanceof test and leads
				// to the "invalid or offline" message.
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target instanceof Player) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + "&aYou have just given &r" + target.getDisplayName()+ "&a a &b&lGod Kit&a!"));
					// The target's config message is sent without a prefix.
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.god-kit-message")));
					for (ItemStack left : target.getInventory().addItem(helm, chest, legs, boots, sword).values()) {
						target.getWorld().dropItemNaturally(target.getLocation(), left);
					}
					return true;
				}
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + "&cInvalid or offline username, please try again."));
				return true;
			}
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + plugin.getConfig().getString("Messages.no-permissions")));
			return true;
		}
		// Non-player senders get false and no kit, even though the items were already built.
		return false;
	}
}
