// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, BOWL, CACTUS, INK_SACK, MUSHROOM_SOUP
}
