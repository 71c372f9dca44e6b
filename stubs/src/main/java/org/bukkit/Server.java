// Stand-in for a Minecraft server (stubs/): loads plug-ins by their plugin.yml and keeps the
// players, the world and the commands.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final CommandSender console = new CommandSender("CONSOLE", true);

	public Server(File folder) {
		pluginFolder = new File(folder, "plugins");
		// Each new server replaces the static one here; Bukkit.setServer refuses a second server.
		Bukkit.server = this;
	}

	public void loadPlugins() throws Exception {
		File[] jars = pluginFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			loadPlugin(jar);
		}
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		declared.forEach((name, values) -> commands.put(name.toLowerCase(), new Command(values == null ? null : (String) values.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		String name = String.valueOf(description.get("name"));
		plugin.init(this, new File(pluginFolder, name), loader);
		plugin.onEnable();
		System.out.println("Enabled " + name);
		return plugin;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public Player join(String name, boolean op) {
		Player player = new Player(name, op, new Location(world, players.size() * 10, 64, 0));
		players.put(name.toLowerCase(), player);
		return player;
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	/** From the main hand, else the off hand; null when both are empty. */
	public BlockPlaceEvent place(Player player) {
		PlayerInventory inventory = player.getInventory();
		int slot = inventory.getItemInMainHand().getType() == Material.AIR ? 40 : inventory.getHeldItemSlot();
		ItemStack hand = inventory.getItem(slot);
		if (hand == null) {
			return null;
		}
		BlockPlaceEvent event = new BlockPlaceEvent(player, hand);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			hand.setAmount(hand.getAmount() - 1);
			if (hand.getAmount() == 0) {
				inventory.setItem(slot, null);
			}
		}
		return event;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld() {
		return world;
	}

	public CommandSender getConsoleSender() {
		return console;
	}
}
