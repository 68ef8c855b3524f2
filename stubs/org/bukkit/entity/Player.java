// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player {
	private int health;
	private int foodLevel;
	private ItemStack hand;
	private final Location location;
	private final Collection<String> permissions;

	public Player(int health, int foodLevel, ItemStack hand, Location location, Collection<String> permissions) {
		this.health = health;
		this.foodLevel = foodLevel;
		this.hand = hand;
		this.location = location;
		this.permissions = permissions;
	}

	/**
	 * Only the listed names grant a permission here, with no permission defaults or operator
	 * status as in Bukkit.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }
	public ItemStack getItemInHand() { return hand; }
	public void setItemInHand(ItemStack item) { hand = item == null ? new ItemStack(Material.AIR, 0) : item; }
	public int getHealth() { return health; }
	public void setHealth(int health) { this.health = health; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public Location getLocation() { return location; }
}
