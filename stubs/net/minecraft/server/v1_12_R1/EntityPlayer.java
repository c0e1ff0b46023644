package net.minecraft.server.v1_12_R1;

// Stand-in for the 1.12 server.
public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(org.bukkit.entity.Player player) { playerConnection = new PlayerConnection(player); }
}
