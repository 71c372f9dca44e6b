/*
 * Gives out a "Firework Cannon" item and reacts when it is used. onCommand builds a brewing stand
 * with a gold name, two grey lore lines and a hidden enchantment, then puts it in the inventory of
 * the sender or of a named online player. As a listener, onRightClick spawns one of ten firework
 * presets at a player who right-clicks while holding an item whose name contains that gold text
 * and which has lore. onTryPlace cancels placing such an item. Config text is read through the
 * static plugin field, so the constructor must run before any command is handled.
 */
package me.dalrovo.admincmds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class FcannonCmd implements CommandExecutor, Listener {
	/**
	 * Static, so it is shared by every instance; each construction overwrites it. Every prefix and
	 * message lookup in this class goes through it.
	 */
	static Main plugin;

	public FcannonCmd(Main main) {
		FcannonCmd.plugin = main;
	}
	/**
	 * A fresh cannon is built on every call, before the sender or the permission is checked. Only
	 * non-player senders get false, which Bukkit treats as a usage failure. Every other path
	 * returns true after sending a message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		ItemStack cannon = new ItemStack(Material.BREWING_STAND, 1);
		ItemMeta cannonMeta = cannon.getItemMeta();
		List<String> cannonLore = new ArrayList<String>();
		cannonLore.add(ChatColor.translateAlternateColorCodes('&', "&7Right-click to shoot a random"));
		cannonLore.add(ChatColor.translateAlternateColorCodes('&', "&7firework up into the sky!"));
		cannonMeta.setLore(cannonLore);
		cannonMeta.setDisplayName(ChatColor.GOLD + "Firework Cannon");
		// The level-5 enchantment is applied with the level cap ignored, and HIDE_ENCHANTS keeps
		// it out of the tooltip. The item shows the enchantment glint but no enchantment line.
		cannonMeta.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
		cannonMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		cannon.setItemMeta(cannonMeta);
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("admincmds.fcannon")) {
				// With no argument the sender gets the cannon. With one or more, only args[0] is
				// read as a player name.
				if (args.length == 0) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + "&6You recieved a Firework Cannon!"));
					p.getInventory().addItem(cannon);
					return true;
				}
				// getPlayerExact returns null when no online player has that name. A null target
				// fails the instanceof test and falls through to the "invalid or offline" message.
				Player target = Bukkit.getPlayerExact(args[0]);
				if (target instanceof Player) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Prefix") + "&6You have just given &r" + target.getDisplayName() + "&6 a Firework Cannon!"));
					// The target's message is taken from config as it stands, with no prefix
					// added, unlike the sender's.
					target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.firework-cannon-recieve-message")));
					target.getInventory().addItem(cannon);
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
	
	
	/**
	 * Bukkit calls this only after an instance is registered as a listener. It checks, in order: a
	 * right-click, a non-empty main hand, a name containing the gold "Firework Cannon" text, lore
	 * present, and the use permission. Only then does it fire.
	 */
	@EventHandler
	public void onRightClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
			ItemStack hand = p.getInventory().getItemInMainHand();
			// An empty hand reads as AIR. Checking for it first means the meta is read only from a
			// real item.
			if (hand.getType() != Material.AIR) {
				// contains() also matches a longer name that still has the gold-coloured text
				// inside it. The lore check on the next condition narrows the match further.
				if (hand.getItemMeta().getDisplayName().contains(ChatColor.GOLD + "Firework Cannon")) {
					if (hand.getItemMeta().hasLore()) {
						// This is a separate permission from admincmds.fcannon. A player can hold
						// a cannon given by someone else and still be unable to fire it.
						if (p.hasPermission("admincmds.fcannon.use")) {
							//Random fireworks
							Random random = new Random();
							// nextInt(10) gives 0 to 9, so chance runs from 1 to 10, each with a
							// 1-in-10 chance. For example, 0 becomes 1 and picks the aqua and blue
							// large ball. The chain below covers every value from 1 to 10, so
							// exactly one firework spawns per click.
							int chance = random.nextInt(10) + 1;
							if (chance == 1) {
								// The firework spawns at the player's feet. Its meta must be read,
								// changed and written back with setFireworkMeta, or the new effect
								// is never applied.
								Firework f1 = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), Firework.class);
								FireworkMeta f1Meta = f1.getFireworkMeta();
								f1Meta.addEffects(FireworkEffect.builder().withColor(Color.AQUA).withColor(Color.BLUE).with(FireworkEffect.Type.BALL_LARGE).withFlicker().build());
								// Power sets flight time before the burst. Presets 1, 6, 9 and 10
								// use power 2 and climb higher than the rest, which use power 1.
								f1Meta.setPower(2);
								f1.setFireworkMeta(f1Meta);
								// Returning here stops the later chance checks from running,
								// although none of them could match once one has.
								return;
							}
							if (chance == 2) {
								Firework f2 = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), Firework.class);
								FireworkMeta f2Meta = f2.getFireworkMeta();
								f2Meta.addEffects(FireworkEffect.builder().withColor(Color.GREEN).withColor(Color.LIME).with(FireworkEffect.Type.CREEPER).withFade().build());
								f2Meta.setPower(1);
								f2.setFireworkMeta(f2Meta);
								return;
							}
							if (chance == 3) {
								Firework f3 = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), Firework.class);
								FireworkMeta f3Meta = f3.getFireworkMeta();
								f3Meta.addEffects(FireworkEffect.builder().withColor(Color.RED).withColor(Color.WHITE).with(FireworkEffect.Type.STAR).withFade().build());
								f3Meta.setPower(1);
								f3.setFireworkMeta(f3Meta);
								return;
							}
							if (chance == 4) {
								Firework f4 = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), Firework.class);
								FireworkMeta f4Meta = f4.getFireworkMeta();
								f4Meta.addEffects(FireworkEffect.builder().withColor(Color.PURPLE).withColor(Color.FUCHSIA).with(FireworkEffect.Type.BURST).build());
								f4Meta.setPower(1);
								f4.setFireworkMeta(f4Meta);
								return;
							}
							if (chance == 5) {
								Firework f5 = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), Firework.class);
								FireworkMeta f5Meta = f5.getFireworkMeta();
								f5Meta.addEffects(FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).with(FireworkEffect.Type.BALL).withFlicker().build());
								f5Meta.setPower(1);
								f5.setFireworkMeta(f5Meta);
								return;
							}
							if (chance == 6) {
								Firework f6 = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), Firework.class);
								FireworkMeta f6Meta = f6.getFireworkMeta();
								f6Meta.addEffects(FireworkEffect.builder().withColor(Color.RED).withColor(Color.WHITE).withColor(Color.BLUE).with(FireworkEffect.Type.BALL_LARGE).build());
								f6Meta.setPower(2);
								f6.setFireworkMeta(f6Meta);
								return;
							}
							if (chance == 7) {
								Firework f7 = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), Firework.class);
								FireworkMeta f7Meta = f7.getFireworkMeta();
								f7Meta.addEffects(FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).with(FireworkEffect.Type.STAR).withFlicker().build());
								f7Meta.setPower(1);
								f7.setFireworkMeta(f7Meta);
								return;
							}
							if (chance == 8) {
								Firework f8 = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), Firework.class);
								FireworkMeta f8Meta = f8.getFireworkMeta();
								f8Meta.addEffects(FireworkEffect.builder().withColor(Color.GRAY).withColor(Color.SILVER).with(FireworkEffect.Type.BALL).build());
								f8Meta.setPower(1);
								f8.setFireworkMeta(f8Meta);
								return;
							}
							if (chance == 9) {
								Firework f9 = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), Firework.class);
								FireworkMeta f9Meta = f9.getFireworkMeta();
								f9Meta.addEffects(FireworkEffect.builder().withColor(Color.RED).withColor(Color.MAROON).with(FireworkEffect.Type.BALL_LARGE).withFlicker().build());
								f9Meta.setPower(2);
								f9.setFireworkMeta(f9Meta);
								return;
							}
							if (chance == 10) {
								Firework f10 = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), Firework.class);
								FireworkMeta f10Meta = f10.getFireworkMeta();
								f10Meta.addEffects(FireworkEffect.builder().withColor(Color.PURPLE).withColor(Color.ORANGE).with(FireworkEffect.Type.BALL_LARGE).build());
								f10Meta.setPower(2);
								f10.setFireworkMeta(f10Meta);
								return;
							}
						}
					}					
				}
			}			
		}
	}
	
	
	
	@EventHandler
	public void onTryPlace(BlockPlaceEvent e) {
		// This compares the name without the gold colour, so any item with lore whose name
		// contains this text cannot be placed. The cannon is a brewing stand, which a right-click
		// would otherwise place. The item read is the one placed, from either hand.
		if (e.getItemInHand().getItemMeta().getDisplayName().contains("Firework Cannon")) {
			// Both the name check and lore must hold before cancelling, so a plain item with this
			// name can still be placed.
			if (e.getItemInHand().getItemMeta().hasLore()) {
				// A cancelled place leaves the brewing stand in the player's hand, so
				// right-clicking a block keeps it usable as a cannon.
				e.setCancelled(true);
			}			
		}		
	}		
}
