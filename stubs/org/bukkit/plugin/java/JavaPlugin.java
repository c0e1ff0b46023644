package org.bukkit.plugin.java;

// Stand-in for Bukkit.
import java.io.*;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;
	private boolean enabled;

	public final void init(PluginDescriptionFile description, File configFile) { this.description = description; this.configFile = configFile; }

	public CraftServer getServer() { return Bukkit.getServer(); }
	public PluginDescriptionFile getDescription() { return description; }
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	public boolean isEnabled() { return enabled; }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public final void setEnabled(boolean value) {
		if (enabled == value) return;
		enabled = value;
		if (value) onEnable();
		else onDisable();
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try {
			// A read failure throws here; Bukkit logs it and keeps an empty configuration.
			config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			// Bukkit logs a save failure rather than throwing.
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
