/*
 * Runs the plug-in end to end on the stub server: each test gets a new server in a temporary
 * folder, loads the compiled plug-in and joins Alice, an operator, and Bob, who has no
 * permissions. Commands go through dispatchCommand, clicks and placements through the stub's
 * events, and each check reads the last message a sender got, inventory slots or the world's
 * entities. assertErrorPaths covers the failures the player-targeting commands share.
 */
package me.dalrovo.admincmds;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdminCmdsTest {
	/**
	 * Starts result and error messages to the sender; usage lines and most messages to the target
	 * player lack it.
	 */
	static final String PREFIX = "§8[§6AdminCmds§8] ";

	/**
	 * A new folder per test, so the config.yml the plug-in writes under plugins starts out absent
	 * each time.
	 */
	@TempDir
	File folder;
	Server server;
	Player alice;
	Player bob;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder);
		// Relative to the working directory, so the plug-in and its plugin.yml must be compiled
		// before the tests run.
		server.loadPlugin(new File("target/classes"));
		// As an operator Alice has every permission in the stub; Bob has none.
		alice = server.join("Alice", true);
		bob = server.join("Bob", false);
	}

	static String last(CommandSender sender) {
		return sender.getMessages().get(sender.getMessages().size() - 1);
	}

	void click(Player player, Action action) {
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
	}

	/** A missing name, a sender without the permission, and the console. */
	void assertErrorPaths(String command, String usage) {
		// Carol never joined; Alice is an operator, so only the name can fail.
		server.dispatchCommand(alice, command + " Carol");
		assertEquals(PREFIX + "§cInvalid or offline username, please try again.", last(alice));
		server.dispatchCommand(bob, command + " Alice");
		assertEquals(PREFIX + "§cYou do not have permission to do that.", last(bob));
		// The stub Command sends the plugin.yml usage, unprefixed, when the executor returns
		// false.
		server.dispatchCommand(server.getConsoleSender(), command + " Bob");
		assertEquals(usage, last(server.getConsoleSender()));
	}

	@Test
	void fcannonGivesTheCannon() {
		server.dispatchCommand(alice, "fcannon");
		assertEquals(PREFIX + "§6You recieved a Firework Cannon!", last(alice));
		ItemStack cannon = alice.getInventory().getItem(0);
		ItemMeta meta = cannon.getItemMeta();
		assertEquals(Material.BREWING_STAND, cannon.getType());
		assertEquals("§6Firework Cannon", meta.getDisplayName());
		assertEquals(List.of("§7Right-click to shoot a random", "§7firework up into the sky!"), meta.getLore());
		assertEquals(Map.of(Enchantment.DAMAGE_ALL, 5), meta.getEnchants());
		assertEquals(Set.of(ItemFlag.HIDE_ENCHANTS), meta.getItemFlags());
	}

	@Test
	void fcannonGivesANamedPlayerTheCannon() {
		// The lower-case name still finds Bob, as the stub's lookup ignores case, and the reply
		// uses his real name.
		server.dispatchCommand(alice, "fcannon bob");
		assertEquals(PREFIX + "§6You have just given §rBob§6 a Firework Cannon!", last(alice));
		assertEquals("§6You have been given a Firework Cannon!", last(bob));
		assertEquals("§6Firework Cannon", bob.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertErrorPaths("fcannon", "/fcannon [username]");
		assertNull(alice.getInventory().getItem(0));
	}

	@Test
	void onlyARightClickWithTheCannonFires() {
		server.dispatchCommand(alice, "fcannon");
		click(alice, Action.RIGHT_CLICK_BLOCK);
		click(alice, Action.RIGHT_CLICK_AIR);
		click(alice, Action.LEFT_CLICK_AIR);
		// Both right clicks fire and the left click does not; only fireworks spawn here, so
		// entities count shots.
		assertEquals(2, server.getWorld().getEntities().size());
		for (Object entity : server.getWorld().getEntities()) {
			Firework firework = (Firework) entity;
			FireworkMeta meta = firework.getFireworkMeta();
			assertEquals(1, meta.getEffects().size());
			// A large ball has power 2, every other type power 1.
			assertEquals(meta.getEffects().get(0).type() == FireworkEffect.Type.BALL_LARGE ? 2 : 1, meta.getPower());
			assertEquals(alice.getLocation(), firework.getLocation());
		}

		server.dispatchCommand(alice, "fcannon Bob");
		// Bob holds a real cannon but lacks permissions; the final count of 2 means his click
		// fires nothing.
		click(bob, Action.RIGHT_CLICK_AIR);
		ItemStack plain = new ItemStack(Material.BREWING_STAND, 1);
		ItemMeta meta = plain.getItemMeta();
		// setItem stores a copy, so each pass clicks with the stand as the previous pass left it:
		// first nameless, then the name without its colour code and with the wrong lore, then the
		// right name with no lore; none may fire.
		for (int step = 0; step < 3; step++) {
			alice.getInventory().setItem(0, plain);
			click(alice, Action.RIGHT_CLICK_AIR);
			meta.setDisplayName(step == 0 ? "Firework Cannon" : "§6Firework Cannon");
			meta.setLore(step == 0 ? List.of("lore") : null);
			plain.setItemMeta(meta);
		}
		assertEquals(2, server.getWorld().getEntities().size());
	}

	@Test
	void theCannonCannotBePlaced() {
		server.dispatchCommand(alice, "fcannon");
		ItemStack cannon = alice.getInventory().getItem(0);
		assertTrue(server.place(alice).isCancelled());
		assertEquals("§6Firework Cannon", alice.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
		alice.getInventory().setItem(0, new ItemStack(Material.BREWING_STAND, 2));
		assertFalse(server.place(alice).isCancelled());
		// An uncancelled place uses one item, so the stack of 2 drops to 1.
		assertEquals(1, alice.getInventory().getItemInMainHand().getAmount());
		alice.getInventory().setItem(0, null);
		// With the main hand empty, place takes slot 40, the off hand, which must be blocked too.
		alice.getInventory().setItem(40, cannon);
		assertTrue(server.place(alice).isCancelled());
	}

	@Test
	void freezeTogglesThePlayerEvenAfterAReload() throws Exception {
		server.dispatchCommand(alice, "freeze Bob");
		assertEquals(PREFIX + "§cYou have just frozen §rBob", last(alice));
		assertEquals("§cYou have been frozen!", last(bob));
		assertEquals(0f, bob.getWalkSpeed());
		assertEquals(0f, bob.getFlySpeed());
		assertEquals(List.of(new PotionEffect(PotionEffectType.JUMP, 1000000, 250, true, false)), List.copyOf(bob.getActivePotionEffects()));
		assertFalse(bob.isCollidable());

		// A second plug-in instance is enabled and takes over the commands; its toggle must still
		// see Bob as frozen.
		server.loadPlugin(new File("target/classes"));
		server.dispatchCommand(alice, "freeze Bob");
		assertEquals(PREFIX + "§aYou have just un-frozen §rBob", last(alice));
		assertEquals("§aYou have been un-frozen!", last(bob));
		assertEquals(0.2f, bob.getWalkSpeed());
		assertEquals(0.1f, bob.getFlySpeed());
		assertTrue(bob.getActivePotionEffects().isEmpty());
		assertTrue(bob.isCollidable());
	}

	@Test
	void freezeErrorPaths() {
		// A player gets the command's own coloured usage, unlike the console's plain one.
		server.dispatchCommand(alice, "freeze");
		assertEquals("§6Usage: §7/freeze <username>", last(alice));
		assertErrorPaths("freeze", "/freeze <username>");
	}

	void assertGodKit(Player player) {
		String[] pieces = { "Helmet", "Chestplate", "Leggings", "Boots", "Sword" };
		for (int slot = 0; slot < 5; slot++) {
			ItemStack item = player.getInventory().getItem(slot);
			assertEquals(Material.valueOf("DIAMOND_" + pieces[slot].toUpperCase()), item.getType());
			assertEquals("§b§lGod " + pieces[slot], item.getItemMeta().getDisplayName());
			// The stub keeps enchantments in insertion order, so these strings fix the order the
			// kit adds them in.
			assertEquals(slot < 4 ? "{PROTECTION_ENVIRONMENTAL=10, PROTECTION_EXPLOSIONS=10, PROTECTION_FALL=10, PROTECTION_FIRE=10, DURABILITY=10}"
					: "{DAMAGE_ARTHROPODS=10, FIRE_ASPECT=10, DURABILITY=10, DAMAGE_ALL=10, DAMAGE_UNDEAD=10}", item.getItemMeta().getEnchants().toString());
		}
	}

	@Test
	void godkitGivesTheSenderTheKit() {
		server.dispatchCommand(alice, "godkit");
		assertEquals(PREFIX + "§aYou recieved the §b§lGod Kit§a!", last(alice));
		assertGodKit(alice);
	}

	@Test
	void godkitGivesANamedPlayerTheKit() {
		server.dispatchCommand(alice, "godkit Bob");
		assertEquals(PREFIX + "§aYou have just given §rBob§a a §b§lGod Kit§a!", last(alice));
		assertEquals("§aYou have been given the §b§lGod Kit§a!", last(bob));
		assertGodKit(bob);
		assertErrorPaths("godkit", "/godkit [username]");
		assertNull(alice.getInventory().getItem(0));
	}

	@Test
	void giftHandsOverTheHeldStackOrDropsIt() {
		server.dispatchCommand(alice, "gift Bob");
		assertEquals(PREFIX + "§cYou need an item in your hand to gift something!", last(alice));
		server.dispatchCommand(alice, "fcannon");
		alice.getInventory().getItemInMainHand().setAmount(3);
		String held = alice.getInventory().getItemInMainHand().toString();
		server.dispatchCommand(alice, "gift Bob");
		assertEquals(PREFIX + "§bYou have gifted Bob§b the item in your hand!", last(alice));
		assertEquals(PREFIX + "§bYou have been gifted an item!", last(bob));
		assertNull(alice.getInventory().getItem(0));
		// Compared as strings, showing type, amount and meta, since the stub ItemStack has no
		// equals of its own.
		assertEquals(held, bob.getInventory().getItem(0).toString());
		// Seven kits of five plus the cannon fill 1 + 35 = 36 slots, all of Bob's storage.
		for (int kit = 0; kit < 7; kit++) {
			server.dispatchCommand(alice, "godkit Bob");
		}
		// Alice gets a copy of Bob's stack; with Bob full, the gift must land in the world.
		alice.getInventory().setItem(0, bob.getInventory().getItem(0));
		server.dispatchCommand(alice, "gift Bob");
		assertEquals(held, server.getWorld().getEntities().get(0).toString());

		server.dispatchCommand(alice, "gift");
		assertEquals("§6Usage: §7/gift <username>", last(alice));
		assertErrorPaths("gift", "/gift <username>");
	}
}
