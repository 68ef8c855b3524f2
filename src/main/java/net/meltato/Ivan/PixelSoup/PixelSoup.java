/*
 * Sets up a soup plugin on server start: it fills a config with defaults for missing keys, copies
 * them into public fields, and registers optional Cacti Soup and Chocolate Milk recipes. It can
 * also start Metrics and run an update check, then saves the config. The static plugin reference
 * and the public fields are shared state, and the listener is handed this instance.
 */
package net.meltato.Ivan.PixelSoup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import net.h31ix.updater.Updater;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.Metrics;

public class PixelSoup extends JavaPlugin {
	SoupListener listener;
	/**
	 * Assigned in onEnable, so it is null until the plugin has been enabled.
	 */
	public static PixelSoup plugin;
	
	//global config variables
	public boolean together = true;
	public boolean chocalatemilk = true;
	public boolean burp = true;
	public boolean removeBowls = false;
	public int heal = 6;
	public int feed = 6;
	
	Logger log;

	public void onEnable() {
		//start up plugin
		plugin = this;
		log = this.getLogger();
		
		//initialize listeners
		listener = new SoupListener(this);
		// The listener is registered before the config is read, so at this point the fields below
		// still hold their declared defaults.
		getServer().getPluginManager().registerEvents(listener, this);
		
		//get config
		FileConfiguration config = ConfigurationManager.getConfig("config");
		
		//load defaults
		if (!config.contains("chocolatemilk"))
			config.set("chocolatemilk", true);
		if (!config.contains("cactijuice"))
			config.set("cactijuice", true);
		if (!config.contains("burp"))
			config.set("burp", true);
		if (!config.contains("heal"))
			config.set("heal", 6);
		if (!config.contains("feed"))
			config.set("feed", 6);
		if (!config.contains("removebowls"))
			config.set("removebowls", false);
		if (!config.contains("simultaneously"))
			config.set("simultaneously", true);
		if (!config.contains("description"))
			config.set("description", "The Ultimate PVP food!");
		if (!config.contains("auto-update"))
			config.set("auto-update", true);
		
		//set values
		together = config.getBoolean("simultaneously");
		burp = config.getBoolean("burp");
		removeBowls = config.getBoolean("removebowls");
		heal = config.getInt("heal");
		feed = config.getInt("feed");
		
		//add recipes
		if (config.getBoolean("cactijuice")) {
			ItemStack cactijuice = new ItemStack(Material.MUSHROOM_SOUP);
			ItemMeta meta = cactijuice.getItemMeta();
			meta.setDisplayName("Cacti Soup"); //set the name of item
			// Setting description to the literal text false gives the item a display name with no
			// lore. Any other text becomes one gold lore line.
			if (!"false".equals(config.getString("description"))) { //check if the description is false
				ArrayList<String> description = new ArrayList<String>(); //create lore list
				description.add(ChatColor.GOLD + config.getString("description")); //set lore
				meta.setLore(description); //set lore
			}
			cactijuice.setItemMeta(meta);
			
			//make recipe
			ShapelessRecipe recipe = new ShapelessRecipe(cactijuice)
				.addIngredient(1, Material.BOWL)
				.addIngredient(2, Material.CACTUS);
			this.getServer().addRecipe(recipe);
		}
		
		//add recipes
		if (config.getBoolean("chocolatemilk")) {
			ItemStack chocolatemilk = new ItemStack(Material.MUSHROOM_SOUP);
			ItemMeta meta = chocolatemilk.getItemMeta();
			meta.setDisplayName("Chocolate Milk"); //set the name of item
			if (!"false".equals(config.getString("description"))) { //check if the description is false
				ArrayList<String> description = new ArrayList<String>(); //create lore list
				description.add(ChatColor.GOLD + config.getString("description")); //set lore
				meta.setLore(description); //set lore
			}
			chocolatemilk.setItemMeta(meta);
			
			//make recipe
			ShapelessRecipe recipe = new ShapelessRecipe(chocolatemilk)
				.addIngredient(1, Material.BOWL)
				.addIngredient(1, Material.INK_SACK, 3);
			this.getServer().addRecipe(recipe);
		}
		
		//check if metrics
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {}
		
		//update
		if (config.getBoolean("auto-update")) {
			//init updater
			Updater updater = new Updater(this, "pixelsoup", this.getFile(), Updater.UpdateType.DEFAULT, true);
			Updater.UpdateResult result = updater.getResult();
			//results
			switch (result) {
				case SUCCESS:
					log.info("New version ready to install, restart or reload to update!");
					break;
				case NO_UPDATE:
					log.info("Plugin is up to date!");
					break;
				case FAIL_DOWNLOAD:
					log.info("Failed to download!");
					break;
				case UPDATE_AVAILABLE:
					log.info("THERE IS AN UPDATE AVAILIBLE, PLEASE UPDATE!");
					break;
			}
		}
		
		//save config
		try {
			// The save runs after all defaults have been set, so a first start writes a complete
			// config file.
			config.save(ConfigurationManager.getFile("config"));
		} catch (IOException e) {
			log.info("ERROR: COULD NOT SAVE CONFIGURATION FILE (check system permissions!");
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		//check if they entered the command
		if (command.getName().equalsIgnoreCase("pixelsoup") || command.getName().equalsIgnoreCase("soup")) {
			sender.sendMessage(ChatColor.GREEN + "----Pixel Soup-----");
			sender.sendMessage(ChatColor.GREEN + "This server is running Pixel Soup version " + this.getDescription().getVersion());
			sender.sendMessage(ChatColor.GREEN + "Made by " + ChatColor.GOLD + "SoupSmith");
			sender.sendMessage(ChatColor.GREEN + "-------------------");
		}
		// Returns true for any command, so Bukkit never shows a usage message, even for command
		// names not matched above.
		return true;
	}
}
