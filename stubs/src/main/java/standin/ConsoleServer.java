// Stand-in for a Minecraft server (stubs/): a plain console. Run it from a folder that holds
// plugins/; it loads every plug-in jar there, then reads the lines in HELP.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Drives the stubbed server from typed console lines rather than from network clients, so players
 * exist only through join. Clicks, placing and inventory changes are typed commands too: clicks
 * fire a PlayerInteractEvent, and placing goes through the stub's place method.
 */
public class ConsoleServer {
	static final String HELP = "join <name> [op] [permission...] | /<command> [args] (console) | entities | stop\n"
			+ "<name> /<command> [args] | <name> click right|left [block] | <name> place | <name> slot <0-35> | <name> swap\n"
			+ "<name> give <MATERIAL> [amount] | <name> inventory | <name> state";

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		// In Bukkit, Server is an interface with no such constructor and no join or place method;
		// this stub makes it a class that has them, so the console can create players and place
		// blocks.
		Server server = new Server(new File("."));
		server.loadPlugins();
		System.out.println(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				run(server, line.trim(), line.trim().split(" +"));
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
	}

	static void run(Server server, String line, String[] words) {
		Player player = server.getPlayerExact(words[0]);
		if (line.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
		} else if (words[0].equals("join") && words.length > 1) {
			boolean op = words.length > 2 && words[2].equals("op");
			player = server.join(words[1], op);
			for (int i = op ? 3 : 2; i < words.length; i++) {
				player.addPermission(words[i]);
			}
			System.out.println(words[1] + " joined" + (op ? " as op" : ""));
		} else if (words[0].equals("entities")) {
			for (Object entity : server.getWorld().getEntities()) {
				System.out.println(entity instanceof Firework firework ? "Firework at " + firework.getLocation() + ": " + firework.getFireworkMeta() : "Dropped item: " + entity);
			}
		} else if (player == null || words.length < 2) {
			System.out.println(HELP);
		} else if (words[1].startsWith("/")) {
			server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
		} else {
			PlayerInventory inventory = player.getInventory();
			switch (words[1]) {
			case "click" -> server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2].toUpperCase() + "_CLICK_" + (words.length > 3 ? "BLOCK" : "AIR"))));
			case "place" -> {
				BlockPlaceEvent event = server.place(player);
				System.out.println(event == null ? "Nothing to place" : event.isCancelled() ? "Placing was cancelled" : "Placed");
			}
			case "slot" -> inventory.setHeldItemSlot(Integer.parseInt(words[2]));
			case "swap" -> {
				ItemStack held = inventory.getItem(inventory.getHeldItemSlot());
				inventory.setItem(inventory.getHeldItemSlot(), inventory.getItem(40));
				inventory.setItem(40, held);
			}
			case "give" -> inventory.addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1));
			case "inventory" -> {
				for (int slot = 0; slot < 41; slot++) {
					if (inventory.getItem(slot) != null) {
						System.out.println((slot == inventory.getHeldItemSlot() ? "held " : slot == 40 ? "off hand " : "slot ") + slot + ": " + inventory.getItem(slot));
					}
				}
			}
			case "state" -> System.out.println("walk speed " + player.getWalkSpeed() + ", fly speed " + player.getFlySpeed() + ", effects " + player.getActivePotionEffects() + ", collidable " + player.isCollidable());
			default -> System.out.println(HELP);
			}
		}
	}
}
