package org.bukkit;

// Stand-in for Bukkit.
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static CraftServer server;

	public static CraftServer getServer() { return server; }
	/**
	 * Replaces any earlier server, unlike Bukkit, which throws once one is set.
	 */
	public static void setServer(CraftServer running) { server = running; }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
}
