/*
 * Turns a right-click with mushroom soup into instant healing and feeding. It acts only for
 * players with the pixelsoup.use permission whose health or food is below 20. The settings come
 * from the plugin's removeBowls, feed, heal, together and burp fields.
 */
package net.meltato.Ivan.PixelSoup;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class SoupListener implements Listener {
	PixelSoup plugin;

	public SoupListener(PixelSoup plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		if (!event.getPlayer().hasPermission("pixelsoup.use"))
			return;
		ItemStack soup = event.getPlayer().getItemInHand();
		// Left-clicks and physical actions fall through, so nothing is consumed.
		if (event.getAction() == Action.RIGHT_CLICK_AIR
				|| event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if ((event.getPlayer().getHealth() < 20 || event.getPlayer()
					.getFoodLevel() < 20)
					&& soup.getType() == Material.MUSHROOM_SOUP) {
				// Without removeBowls, the whole stack becomes one bowl whatever its amount; with it, the
				// held item is removed.
				if (!this.plugin.removeBowls) {
					soup.setAmount(1);
					soup.setType(Material.BOWL);
				} else {
					event.getPlayer().setItemInHand(null);
				}
				// Each gain is limited both by the room left up to 20 and by the configured
				// amount. For example, food 15 with feed 6 gives 5, and health 17 with heal 7
				// gives 3.
				int tofeed = 20 - event.getPlayer().getFoodLevel();
				int toheal = 20 - event.getPlayer().getHealth();
				if (tofeed > this.plugin.feed)
					tofeed = this.plugin.feed;
				if (toheal > this.plugin.heal)
					toheal = this.plugin.heal;
				if (this.plugin.together) {
					event.getPlayer().setFoodLevel(
							event.getPlayer().getFoodLevel() + tofeed);
					event.getPlayer().setHealth(
							event.getPlayer().getHealth() + toheal);
				} else if (toheal > 0) {
					event.getPlayer().setHealth(
							event.getPlayer().getHealth() + toheal);
				} else {
					event.getPlayer().setFoodLevel(
							event.getPlayer().getFoodLevel() + tofeed);
				}
				if (this.plugin.burp) {
					// The sound plays at the player's location at half volume and normal pitch.
					event.getPlayer().getLocation().getWorld()
							.playSound(event.getPlayer().getLocation(), Sound.BURP, 0.5F, 1.0F);
				}
			}
		}
	}
}
