package org.bukkit;

// Stand-in for Bukkit.
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Always 0, 64, 0 here; Bukkit returns the world's stored spawn.
	 */
	public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

	public void dropItemNaturally(Location location, ItemStack item) { System.out.println(item + " dropped"); }

	public <T> T spawn(Location location, Class<T> type) {
		System.out.println(type.getSimpleName() + " spawned");
		return type.cast(new ExperienceOrb());
	}
}
