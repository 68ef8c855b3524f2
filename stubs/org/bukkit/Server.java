// Stand-in for a Bukkit server and its console.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private JavaPlugin plugin;

	public Server(PrintStream out) { this.out = out; }

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.load(new File("plugins"));
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine())
			server.run(console.nextLine());
	}

	public void load(File plugins) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugin.init(this, description, plugins);
		plugin.onEnable();
	}

	//a command or: interact ACTION HEALTH FOOD MATERIAL AMOUNT [PERMISSION...]
	public void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (plugin.getDescription().getCommands().containsKey(words[0])) {
			plugin.onCommand(out::println, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else if (words[0].equals("interact")) {
			ItemStack hand = new ItemStack(Material.valueOf(words[4]), Integer.parseInt(words[5]));
			Player player = new Player(Integer.parseInt(words[2]), Integer.parseInt(words[3]), hand, new Location(new World(out)),
					Arrays.asList(words).subList(6, words.length));
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1])));
			out.println("health " + player.getHealth() + ", food " + player.getFoodLevel() + ", hand " + player.getItemInHand());
		}
	}

	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Bukkit's addRecipe takes any Recipe, registers it and returns whether it was added; this
	 * stub only prints the recipe and returns nothing.
	 */
	public void addRecipe(ShapelessRecipe recipe) { out.println("recipe " + recipe); }
}
