// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<>();

	public boolean contains(String path) { return values.containsKey(path); }
	public void set(String path, Object value) { values.put(path, value); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
	/**
	 * A missing key throws NullPointerException and a non-number throws ClassCastException here,
	 * whereas Bukkit returns the default, or 0.
	 */
	public int getInt(String path) { return ((Number) values.get(path)).intValue(); }
	public String getString(String path) { return String.valueOf(values.get(path)); }

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}
}
