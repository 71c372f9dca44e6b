/*
 * Enables the plug-in: writes the default config if absent, binds the four commands, and registers
 * the same FcannonCmd object for events too.
 */
package me.dalrovo.admincmds;

import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in class the server starts. */
public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		saveDefaultConfig();
		FcannonCmd fcannon = new FcannonCmd(this);
		getCommand("fcannon").setExecutor(fcannon);
		getCommand("freeze").setExecutor(new FreezeCmd(this));
		getCommand("gift").setExecutor(new GiftCmd(this));
		getCommand("godkit").setExecutor(new GodKitCmd(this));
		getServer().getPluginManager().registerEvents(fcannon, this);
	}
}
