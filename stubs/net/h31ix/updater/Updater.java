// Replacement of the Updater library, reading <updater.url>/<slug>.yml.
package net.h31ix.updater;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Updater {
	public enum UpdateType { DEFAULT }

	public enum UpdateResult { SUCCESS, NO_UPDATE, FAIL_DOWNLOAD, UPDATE_AVAILABLE, FAIL_FEED }

	private UpdateResult result = UpdateResult.FAIL_FEED;

	/**
	 * The announce flag is ignored here, while the library prints download progress when it is
	 * true.
	 */
	public Updater(JavaPlugin plugin, String slug, File file, UpdateType type, boolean announce) {
		Map<String, Object> feed;
		try (InputStream in = new URL(System.getProperty("updater.url") + "/" + slug + ".yml").openStream()) {
			feed = new Yaml().load(in);
			if (plugin.getDescription().getVersion().equals(String.valueOf(feed.get("version")))) {
				result = UpdateResult.NO_UPDATE;
				return;
			}
		} catch (Exception e) {
			return;
		}
		File target = new File(file.getParentFile(), "update/" + file.getName());
		target.getParentFile().mkdirs();
		try (InputStream in = new URL(String.valueOf(feed.get("link"))).openStream()) {
			Files.write(target.toPath(), in.readAllBytes());
			result = UpdateResult.SUCCESS;
		} catch (Exception e) {
			result = UpdateResult.FAIL_DOWNLOAD;
		}
	}

	public UpdateResult getResult() { return result; }
}
