/*
 * Exercises the EvilChat plugin against the stub server. Each test loads the plugin from a fresh
 * temporary plugins folder and enables it. It then drives the plugin with typed command lines and
 * chat messages, and checks the replies printed to standard output, the chat text that comes back,
 * or the saved config.yml. Alice is an operator and so passes every permission check in the stub,
 * while Bob passes none. A restart is simulated by building a new Server over the same folder, so
 * only what reached the config file carries over.
 */
package org.black_ixx.evilChat;

import static org.junit.Assert.*;

import com.flabaliki.simpleprefix.PlayerInfo;
import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class EvilChatTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	Server server = new Server();
	Player alice = new Player("Alice", true), bob = new Player("Bob", false);

	EvilChat start() throws Exception {
		EvilChat plugin = (EvilChat) server.loadPlugin(folder.getRoot());
		plugin.setEnabled(true);
		return plugin;
	}

	Path config() { return folder.getRoot().toPath().resolve("EvilChat/config.yml"); }

	/**
	 * The stub's sendMessage prints to standard output, so capturing output around one dispatch
	 * yields the replies to that single command.
	 */
	String told(CommandSender sender, String line) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		server.dispatchCommand(sender, line);
		return out.toString();
	}

	@Test public void enablingWritesConfig() throws Exception {
		start();
		assertTrue(new String(Files.readAllBytes(config())).startsWith("# Players with EvilChat\nPlugins: {SimplePrefix: false}"));
	}

	@Test public void addedEntrySurvivesRestart() throws Exception {
		start();
		assertTrue(told(new CommandSender("Console", true), "ec add Bob I am").contains("Bob\u00a79 was succesfully added"));
		server = new Server();
		assertEquals("I am", start().getConfig().getString("Names.Bob"));
	}

	@Test public void removeListedAndUnlisted() throws Exception {
		start();
		told(alice, "ec add Bob boo");
		assertTrue(told(alice, "ec remove Bob").contains("succesfully removed"));
		assertTrue(told(alice, "ec remove Bob").contains("has not EvilChat"));
	}

	@Test public void commandErrors() throws Exception {
		start();
		assertTrue(told(bob, "ec add Bob boo").contains("You dont have Permissions"));
		assertTrue(told(alice, "ec add Bob").contains("/ec add <name> <message>"));
		assertTrue(told(alice, "ec remove").contains("/ec remove <name>"));
		assertTrue(told(alice, "ec").contains("/ec <add/remove>"));
	}

	@Test public void listedChatIsReplacedUnlessImmune() throws Exception {
		start();
		told(alice, "ec add Bob I am");
		told(alice, "ec add Alice boo");
		// Alice is listed too, but as operator she passes every permission check, which the test
		// treats as immunity; Carl has no entry at all.
		assertEquals("I am", server.chat(bob, "hi"));
		assertEquals("hi", server.chat(alice, "hi"));
		assertEquals("hi", server.chat(new Player("Carl", false), "hi"));
		told(alice, "ec remove Bob");
		assertEquals("hi", server.chat(bob, "hi"));
	}

	@Test public void simplePrefixNeedsItsService() throws Exception {
		folder.newFolder("EvilChat");
		Files.write(config(), "Plugins: {SimplePrefix: true}\nNames: {Bob: boo}".getBytes());
		// SimplePrefix is set, but no Simple Prefix plugin or PlayerInfo service is registered, so
		// enabling leaves the plugin disabled and Bob's listed line is not applied.
		assertFalse(start().isEnabled());
		assertEquals("hi", server.chat(bob, "hi"));
		server = new Server();
		server.plugins.put("Simple Prefix", new JavaPlugin());
		server.services.put(PlayerInfo.class, new PlayerInfo());
		EvilChat plugin = start();
		assertTrue(plugin.isEnabled());
		assertSame(server.load(PlayerInfo.class), plugin.SimplePrefix);
	}
}
