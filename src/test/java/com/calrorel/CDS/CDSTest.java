/*
 * Drives the plugin end to end through the stub console server, asserting on captured standard
 * output or on the saved config.yml. Before each test a fresh server is built in a temporary
 * folder, the Vault Permission service is registered unless a test asks otherwise, and the plugin
 * is loaded and enabled. run takes lines of the form "sender command args", swaps System.out for a
 * buffer while it dispatches them and runs scheduled tasks, then restores it. config rewrites the
 * saved file by plain text replacement and returns the new text, so config("", "") only reads it.
 */
package com.calrorel.CDS;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class CDSTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private CraftServer server;

	@Before
	public void start() throws Exception {
		start(true);
	}

	private void start(boolean vault) throws Exception {
		server = new CraftServer(folder.getRoot());
		// Without this service the plugin is expected to end up disabled, as
		// withoutVaultPluginIsDisabled checks.
		if (vault) server.getServicesManager().register(Permission.class, new Permission());
		server.loadPlugin();
	}

	private String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		for (String line : lines) server.dispatch(line);
		// The test runs scheduled tasks only here, once every line has been dispatched.
		server.getScheduler().runPending();
		System.setOut(out);
		return buffer.toString();
	}

	private String config(String from, String to) throws IOException {
		Path file = folder.getRoot().toPath().resolve("plugins/CDS/config.yml");
		String text = new String(Files.readAllBytes(file)).replace(from, to);
		Files.write(file, text.getBytes());
		return text;
	}

	@Test
	public void enableWritesMissingDefaults() throws Exception {
		// Removing the line leaves the key missing, so the restart must write its default back.
		config("CustomXPDrop: false", "");
		start(true);
		assertTrue(config("", "").contains("CustomXPDrop: false"));
	}

	@Test
	public void help() throws Exception {
		assertTrue(run("console cds").contains("CustomDeathScreen v1.0"));
	}

	@Test
	public void setspawnFromPlayerOnly() throws Exception {
		// Steve is made op first to pass the admin check; the console line must be refused because
		// it is not a player.
		String out = run("console op Steve", "Steve tp 10 70 -5", "Steve cds setspawn", "console cds setspawn");
		// The coordinates given to tp are the ones setspawn is expected to save.
		assertTrue(config("", "").contains("{WorldName: world, X: 10.0, Y: 70.0, Z: -5.0}"));
		assertTrue(out.contains("This command must be run by Player!"));
	}

	@Test
	public void reloadAppliesEditedConfig() throws Exception {
		config("Type: Vanilla", "Type: Custom");
		config("enabled: true", "enabled: false");
		config("CustomXPDrop: false", "CustomXPDrop: true");
		// With Type set to Custom, the death should teleport to 100, 70, 100 instead of the world
		// spawn at 0, 64, 0.
		String out = run("console cds reload", "Steve xp 37", "Steve kill");
		assertTrue(out.contains("Plugin reloaded.") && out.contains("teleported to world 100.0 70.0 100.0"));
		// The edited flags must suppress the 18-point orb seen in the death test, as well as any
		// sound and title.
		assertFalse(out.matches("(?s).*(holds 18|hears|title).*"));
	}

	@Test
	public void refusesWithoutAdmin() throws Exception {
		assertTrue(run("Steve cds setspawn").contains("You don't have permission."));
	}

	@Test
	public void death() throws Exception {
		String out = run("Steve give DIAMOND 3", "Steve give DIRT 5", "Steve xp 37", "Steve kill", "console cds reload");
		// The 1/5/1 title timings differ from the stub's two-argument defaults of 10/70/20, so the
		// timed sendTitle call is expected.
		assertEquals("Steve has health 0.0\n3 DIAMOND dropped\n5 DIRT dropped\nExperienceOrb spawned\nExperienceOrb holds 18\n"
				+ "Steve has health 20.0\nSteve teleported to world 0.0 64.0 0.0\nSteve respawns\nconsole reads: Plugin reloaded.\nSteve hears entity.player.levelup\n"
				+ "Steve sees title You died! / Respawned 1/5/1\n", out);
	}

	@Test
	public void withoutVaultPluginIsDisabled() throws Exception {
		// This replaces the server built before the test with one that has no Permission service.
		start(false);
		String out = run("console cds", "Steve kill");
		assertTrue(out.contains("Plugin disabled") && !out.contains("teleported"));
	}
}
