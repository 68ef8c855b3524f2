/*
 * Finds and loads YAML files named "<name>.yml" in the plugin's data folder. getConfig creates a
 * missing file, saves a freshly loaded configuration into it, and then reads it back from disk.
 * IOExceptions from creating or saving are swallowed, so loading still goes ahead.
 */
package net.meltato.Ivan.PixelSoup;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigurationManager {
	/**
	 * Only builds the path and never touches the disk, so the file may not exist yet.
	 */
	public static File getFile(String filename) {
		return new File(PixelSoup.plugin.getDataFolder() + File.separator + filename + ".yml");
	}
	
	  public static FileConfiguration getConfig(String filename) {
		    File file = new File(PixelSoup.plugin.getDataFolder() + File.separator + filename + ".yml"); //Check if the file exists
		    if (!file.exists()) {//If it doesn't, create it.
		      try {
		        PixelSoup.plugin.log.info("Creating " + filename + ".yml because it does not exist!");
		        file.createNewFile();
		      } catch (IOException e) { }
		      File configFile = new File(PixelSoup.plugin.getDataFolder(), filename + ".yml");
		      FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		      try {//Try saving, and catch any errors
		        config.save(configFile);
		      }
		      catch (IOException e) { }
		    }
		    //Load the file
		    File configFile = new File(PixelSoup.plugin.getDataFolder(), filename + ".yml");
		    // Each call reads from disk again, so two calls return separate objects that do not
		    // share changes until one is saved.
		    return YamlConfiguration.loadConfiguration(configFile);
		  }
}
