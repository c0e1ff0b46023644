package org.bukkit.craftbukkit.v1_12_R1.entity;

// Stand-in for CraftBukkit 1.12.
import net.minecraft.server.v1_12_R1.EntityPlayer;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, Location location) { super(name, location); }
	public EntityPlayer getHandle() { return handle; }
}
