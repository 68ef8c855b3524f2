// Stand-in for Bukkit's ShapelessRecipe.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ShapelessRecipe {
	private final ItemStack result;
	private String ingredients = "";

	public ShapelessRecipe(ItemStack result) { this.result = result; }

	/**
	 * Unlike Bukkit, which throws when a recipe passes nine ingredients, this stub checks no
	 * limit.
	 */
	public ShapelessRecipe addIngredient(int count, Material ingredient) {
		ingredients += ", " + ingredient + " x" + count;
		return this;
	}

	public ShapelessRecipe addIngredient(int count, Material ingredient, int data) {
		ingredients += ", " + ingredient + ":" + data + " x" + count;
		return this;
	}

	@Override
	public String toString() { return result + " " + result.getItemMeta() + " from" + ingredients.substring(1); }
}
