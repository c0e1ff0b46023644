package org.bukkit.entity;

// Stand-in for Bukkit.
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private double health = 20;
	private int totalExperience;

	public Player(String name, Location location) { super(name, false); this.location = location; }

	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location; }
	public PlayerInventory getInventory() { return inventory; }
	public boolean isDead() { return health <= 0; }
	/**
	 * These three do nothing here, while Bukkit changes exhaustion, level progress and level.
	 */
	public void setExhaustion(float exhaustion) {}
	public void setExp(float exp) {}
	public void setLevel(int level) {}
	public int getTotalExperience() { return totalExperience; }
	public void setTotalExperience(int value) { totalExperience = value; }
	public void setHealth(double value) { health = value; print("has health " + value); }
	public void teleport(Location to) { location = to; print("teleported to " + to); }
	public void playSound(Location at, String sound, SoundCategory category, float volume, float pitch) { print("hears " + sound); }
	public Spigot spigot() { return new Spigot(); }
	public void sendTitle(String title, String subtitle) { sendTitle(title, subtitle, 10, 70, 20); }

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { print("sees title " + title + " / " + subtitle + " " + fadeIn + "/" + stay + "/" + fadeOut); }

	public class Spigot {
		public void respawn() { print("respawns"); }
	}
}
