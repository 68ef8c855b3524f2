// Stand-in for Bukkit's World: prints each sound played.
package org.bukkit;

import java.io.PrintStream;

public class World {
	private final PrintStream out;

	public World(PrintStream out) { this.out = out; }
	public void playSound(Location location, Sound sound, float volume, float pitch) { out.println("sound " + sound); }
}
