// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File plugins;

	public final void init(Server server, PluginDescriptionFile description, File plugins) {
		this.server = server;
		this.description = description;
		this.plugins = plugins;
	}

	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return new File(plugins, description.getName()); }
	/**
	 * Built from the plugin name here, not taken from the jar the plugin was actually loaded from
	 * as in Bukkit.
	 */
	protected File getFile() { return new File(plugins, description.getName() + ".jar"); }
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	public void onEnable() { }
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
