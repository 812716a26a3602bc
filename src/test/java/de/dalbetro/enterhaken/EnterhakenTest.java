/*
 * Runs the plug-in through the Bukkit stub: before each test, Bukkit.start loads two worlds and
 * enables the plug-in with its data in a fresh temporary folder. The helpers play a player in
 * "world": run types a command line, fish fires a PlayerFishEvent, and each collects what that
 * player receives as messages, velocity and sound lines. The tests compare those lines, the exact
 * text of config.yml and the static fields of Data. Data is static, so the tests rely on each
 * enable to reset it; a test that expects no allowed worlds runs after others that add some.
 */
package de.dalbetro.enterhaken;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.dalbetro.enterhaken.utils.Data;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerFishEvent.State;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;

class EnterhakenTest {
	
	/**
	 * A new empty folder for each test, so config.yml exists only once the plug-in's enable has
	 * written it.
	 */
	@TempDir
	File plugins;
	Path config;
	
	@BeforeEach
	void start() throws Exception {
		// Two worlds, so the hook can be tried both in an allowed world and in one that is not.
		Bukkit.start(plugins, "world", "world_nether");
		// The data folder takes the name that plugin.yml gives, which these tests expect to be
		// Enterhaken.
		config = plugins.toPath().resolve("Enterhaken/config.yml");
	}
	
	String configText() throws IOException {
		// Reads the raw bytes so that the assertions check the exact block-style YAML the stub
		// writes.
		return new String(Files.readAllBytes(config), "UTF-8");
	}
	
	// What a player in "world" gets for a command line.
	List<String> run(String commandLine, String... permissions) {
		List<String> received = new ArrayList<>();
		// StandInPlayer matches permissions by exact name only, so each test passes the node it
		// means to grant.
		Bukkit.dispatchCommand(new StandInPlayer(new Location(Bukkit.getWorld("world"), 0, 64, 0), received::add, permissions), commandLine);
		return received;
	}
	
	List<String> fish(String world, State state) throws Exception {
		List<String> received = new ArrayList<>();
		Location at = new Location(Bukkit.getWorld(world), 0, 64, 0);
		// The hook sits at (10, 64, 5) and the player at (0, 64, 0): (10, 0, 5) times 0.2 gives
		// (2, 0, 1), and adding 0.5 to y gives the velocity line "2.0,0.5,1.0".
		Bukkit.getPluginManager().callEvent(new PlayerFishEvent(new StandInPlayer(at, received::add), () -> new Location(at.getWorld(), 10, 64, 5), state));
		return received;
	}
	
	@Test
	void enableWritesTheDefaultSoundAndLoadsTheAllowedWorlds() throws Exception {
		// On first enable only the sound is written, with no allowed_worlds key.
		assertEquals("sound: ENDERDRAGON_WINGS\n", configText());
		Files.write(config, "sound: LEVEL_UP\nallowed_worlds:\n- world\n".getBytes());
		// A restart reads the edited file back into Data.
		Bukkit.start(plugins, "world");
		assertEquals(Sound.LEVEL_UP, Data.sound);
		assertEquals(Arrays.asList("world"), Data.allowedWorlds);
	}
	
	@Test
	void noArgumentAndHelpShowTheHelpPageOrThePluginInfo() {
		for(String line : new String[] {"enterhaken", "enterhaken help"}) {
			List<String> help = run(line, "enterhaken.help");
			// With enterhaken.help the ninth line is the help entry for setsound; without it the
			// same command line gives the plug-in info, whose third line is checked.
			assertEquals("§6/enterhaken setsound <Sound> §8× §7Setze den Sound!", help.get(8));
			assertEquals(" §8» §aDu willst das Plugin auch haben? §8«", run(line).get(2));
		}
	}
	
	@Test
	void infoAndInformationShowThePluginInfo() {
		for(String line : new String[] {"enterhaken info", "enterhaken information"}) {
			assertEquals("§6Version §8× §71.0", run(line, "enterhaken.information").get(5));
		}
	}
	
	@Test
	void worldsNamesNoneOneOrEachOfSeveral() {
		// Comparing the whole list also proves that only one message is sent.
		assertEquals(Arrays.asList(Data.prefix + " §cEs wurden keine Welten eingetragen!"), run("enterhaken worlds", "enterhaken.worlds"));
		Data.allowedWorlds.add("world");
		assertEquals(Data.prefix + " §7Man kann in der Welt §2world §7den Enterhaken benutzen!", run("enterhaken worlds", "enterhaken.*").get(0));
		Data.allowedWorlds.add("world_nether");
		assertEquals(Arrays.asList(Data.prefix + " §7Man kann in §22 §7Welten den Enterhaken nutzen!", "§8§m---------------------", "§8» §aworld", "§8» §aworld_nether"), run("enterhaken worlds", "enterhaken.worlds"));
	}
	
	@Test
	void addworldSavesALoadedWorldOnceUnderTheServersName() throws IOException {
		// The typed case is echoed back, but config.yml stores the server's lower-case name.
		assertEquals(Data.prefix + " §7Man kann nun in der Welt §2WORLD §7den Enterhaken nutzen!", run("enterhaken addworld WORLD", "enterhaken.addworld").get(0));
		assertEquals("sound: ENDERDRAGON_WINGS\nallowed_worlds:\n- world\n", configText());
		assertEquals(Data.prefix + " §cIn der Welt §6world §ckann man schon den Enterhaken nutzen!", run("enterhaken addworld world", "enterhaken.addworld").get(0));
		assertEquals(Data.prefix + " §cDie Welt §6nowhere §cexistiert nicht!", run("enterhaken addworld nowhere", "enterhaken.addworld").get(0));
	}
	
	@Test
	void removeworldSavesTheRemovalOfAnAllowedWorldOnly() throws IOException {
		run("enterhaken addworld world", "enterhaken.*");
		assertEquals(Data.prefix + " §7Man kann nun in der Welt §2world §7nicht mehr den Enterhaken nutzen!", run("enterhaken removeworld world", "enterhaken.removeworld").get(0));
		// Removing the last world leaves an empty flow-style list.
		assertEquals("sound: ENDERDRAGON_WINGS\nallowed_worlds: []\n", configText());
		assertEquals(Data.prefix + " §cIn der Welt §6world §ckann man nicht den Enterhaken nutzen!", run("enterhaken removeworld world", "enterhaken.removeworld").get(0));
	}
	
	@Test
	void setsoundSavesAKnownSoundByName() throws IOException {
		assertEquals(Data.prefix + " §7Der Sound wurde zu §2LEVEL_UP §7gesetzt!", run("enterhaken setsound LEVEL_UP", "enterhaken.setsound").get(0));
		assertEquals("sound: LEVEL_UP\n", configText());
		// Sound names must match the enum's case, so level_up is rejected.
		assertEquals(Data.prefix + " §cDer Sound §6level_up §cexistiert nicht!", run("enterhaken setsound level_up", "enterhaken.setsound").get(0));
	}
	
	@Test
	void reloadTakesTheSoundAndTheWorldsFromTheFileOnDisk() throws IOException {
		Files.write(config, "sound: ENDERMAN_TELEPORT\nallowed_worlds:\n- world_nether\n".getBytes());
		assertEquals(Arrays.asList(Data.prefix + " §7Die Config wurde neugeladen!"), run("enterhaken reload", "enterhaken.reload"));
		assertEquals(Sound.ENDERMAN_TELEPORT, Data.sound);
		run("enterhaken addworld world", "enterhaken.addworld");
		// The new world is appended to the list read by reload, so reload replaced the worlds held
		// in memory.
		assertEquals("sound: ENDERMAN_TELEPORT\nallowed_worlds:\n- world_nether\n- world\n", configText());
	}
	
	@Test
	void noPermissionTheConsoleAndAnUnknownSubcommandGetTheirMessage() {
		// Holding enterhaken.reload does not grant setsound.
		assertEquals(Arrays.asList(Data.noperm), run("enterhaken setsound LEVEL_UP", "enterhaken.reload"));
		List<String> console = new ArrayList<>();
		// A lambda sender is not a Player, so even help gives the console the noplayer message.
		Bukkit.dispatchCommand(console::add, "enterhaken help");
		assertEquals(Arrays.asList(Data.noplayer), console);
		assertEquals(Data.prefix + " §cBenutze: §e/enterhaken", run("enterhaken fly", "enterhaken.*").get(0));
		// Unknown subcommands get the same usage line with one argument or two.
		assertEquals(Data.prefix + " §cBenutze: §e/enterhaken", run("enterhaken fly high", "enterhaken.*").get(0));
	}
	
	@Test
	void theHookPullsThePlayerOnlyWhenStuckInAnAllowedWorld() throws Exception {
		run("enterhaken addworld world", "enterhaken.*");
		assertEquals(Arrays.asList("velocity 2.0,0.5,1.0", "sound ENDERDRAGON_WINGS"), fish("world", State.IN_GROUND));
		// No velocity or sound is sent when the world is not allowed or the state is not
		// IN_GROUND.
		assertEquals(Arrays.asList(), fish("world_nether", State.IN_GROUND));
		assertEquals(Arrays.asList(), fish("world", State.FAILED_ATTEMPT));
	}
}
