package net.minecraft.server.v1_12_R1;

// Stand-in for the 1.12 server.
import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) { this.player = player; }

	public void a(PacketPlayInClientCommand packet) { System.out.println(player.getName() + " " + packet.command); }
}
