// Stand-in for Metrics, whose server can't be reached here.
package org.mcstats;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException { throw new IOException("offline"); }
	public void start() { }
}
