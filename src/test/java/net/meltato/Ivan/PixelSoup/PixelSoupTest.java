/*
 * Drives the plug-in through the console-style stub server and checks what it prints, the files it
 * writes and its log messages. Each test first calls start, which enables the plug-in in a fresh
 * temporary plugins folder, seeded with a config.yml when one is given. start must come before run
 * or eat, because it creates the server they use. Output is cleared before each step, so an
 * assertion sees only that step's lines. eat fakes a right-click in air while holding one mushroom
 * soup with the pixelsoup.use permission.
 */
package net.meltato.Ivan.PixelSoup;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PixelSoupTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final Logger logger = Logger.getLogger("PixelSoup");
	private final List<String> log = new ArrayList<>();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private File plugins;
	private Server server;

	//enables the plug-in in a new plugins folder, with config.yml written first unless null
	private String start(String config) throws Exception {
		plugins = folder.newFolder();
		if (config != null)
			Files.writeString(folder.newFolder(plugins.getName(), "PixelSoup").toPath().resolve("config.yml"), config);
		// The filter records each message and still lets it through, since add returns true. The
		// logger is shared by name, so log keeps messages from every earlier start in the same
		// test.
		logger.setFilter(record -> log.add(record.getMessage()));
		output.reset();
		// A new server on each call means listeners and recipes from an earlier start are not
		// carried over.
		server = new Server(new PrintStream(output, true));
		server.load(plugins);
		return output.toString();
	}

	private String run(String line) throws Exception {
		output.reset();
		server.run(line);
		return output.toString();
	}

	private String eat(String healthAndFood) throws Exception {
		return run("interact RIGHT_CLICK_AIR " + healthAndFood + " MUSHROOM_SOUP 1 pixelsoup.use");
	}

	@Test
	public void enablingFillsInTheDefaultsAndKeepsAndUsesTheUsersValues() throws Exception {
		start("heal: 2\nfeed: 3");
		assertEquals("heal: 2\nfeed: 3\nchocolatemilk: true\ncactijuice: true\nburp: true\nremovebowls: false\nsimultaneously: true\n"
				+ "description: The Ultimate PVP food!\nauto-update: true\n", Files.readString(plugins.toPath().resolve("PixelSoup/config.yml")));
		// Worked case: health 10 + heal 2 = 12 and food 10 + feed 3 = 13, neither reaching the cap
		// of 20.
		assertTrue(eat("10 10").endsWith("health 12, food 13, hand BOWL x1\n"));
	}

	@Test
	public void enablingAddsBothRecipesUnlessSwitchedOff() throws Exception {
		String lore = "lore [" + ChatColor.GOLD + "The Ultimate PVP food!]";
		assertEquals("recipe MUSHROOM_SOUP x1 named Cacti Soup, " + lore + " from BOWL x1, CACTUS x2\n"
				+ "recipe MUSHROOM_SOUP x1 named Chocolate Milk, " + lore + " from BOWL x1, INK_SACK:3 x1\n", start(null));
		// With description set to false the lore prints as null, and with cactijuice off only the
		// chocolate milk recipe is printed.
		assertEquals("recipe MUSHROOM_SOUP x1 named Chocolate Milk, lore null from BOWL x1, INK_SACK:3 x1\n",
				start("cactijuice: false\ndescription: false"));
		assertFalse(start("chocolatemilk: false").contains("Chocolate Milk"));
	}

	@Test
	public void eatingSoupHealsAndFeedsUpTo20LeavesABowlAndBurps() throws Exception {
		start(null);
		// The defaults add 6 to each value: health 10 becomes 16, and food 15 would become 21 but
		// is capped at 20.
		assertEquals("sound BURP\nhealth 16, food 20, hand BOWL x1\n", eat("10 15"));
	}

	@Test
	public void pixelsoupAndSoupPrintTheVersion() throws Exception {
		start(null);
		String lines = run("pixelsoup");
		assertEquals(lines, run("soup"));
		assertTrue(lines.startsWith(ChatColor.GREEN + "----Pixel Soup-----\n" + ChatColor.GREEN + "This server is running Pixel Soup version 1.0\n"));
	}

	@Test
	public void autoUpdateDownloadsANewerVersionOrFindsItUpToDate() throws Exception {
		File feed = folder.newFile("pixelsoup.yml");
		// The stub updater reads <updater.url>/<slug>.yml, so pointing the property at the
		// temporary root makes the feed file the update feed.
		System.setProperty("updater.url", "file:" + folder.getRoot());
		Files.writeString(feed.toPath(), "version: '1.0'");
		start(null);
		assertTrue(log.contains("Plugin is up to date!"));
		// A different version, with a link back to this same feed file, makes the stub download
		// that file as the new jar.
		Files.writeString(feed.toPath(), "version: '9.9'\nlink: " + feed.toURI());
		start(null);
		System.clearProperty("updater.url");
		// The jar lands here because getFile names plugins/PixelSoup.jar and the updater writes
		// beside it under update.
		assertTrue(new File(plugins, "update/PixelSoup.jar").exists());
		assertTrue(log.contains("New version ready to install, restart or reload to update!"));
	}

	@Test
	public void eatingFollowsTheSwitchesAndNeedsPermissionARightClickSoupAndRoomToFill() throws Exception {
		start("simultaneously: false\nremovebowls: true\nburp: false");
		// With simultaneously false, a hurt player is only healed (health 10 to 16, food stays
		// 10), while at full health the soup feeds instead (food 10 to 16). removebowls leaves an
		// empty hand (AIR x0), and with burp false no sound line is printed.
		assertEquals("health 16, food 10, hand AIR x0\n", eat("10 10"));
		assertEquals("health 20, food 16, hand AIR x0\n", eat("20 10"));
		// Each of these lines must leave the soup in hand: one has no permission, one is a left
		// click, one holds a cactus, and one player already has 20 health and 20 food.
		for (String line : new String[] { "RIGHT_CLICK_AIR 10 10 MUSHROOM_SOUP 1", "LEFT_CLICK_AIR 10 10 MUSHROOM_SOUP 1 pixelsoup.use",
				"RIGHT_CLICK_AIR 10 10 CACTUS 1 pixelsoup.use", "RIGHT_CLICK_AIR 20 20 MUSHROOM_SOUP 1 pixelsoup.use" })
			assertFalse(run("interact " + line).contains("AIR x0"));
	}
}
