package net.minecraft.server.v1_12_R1;

// Stand-in for the 1.12 server.
public class PacketPlayInClientCommand {
	public enum EnumClientCommand { PERFORM_RESPAWN }

	final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) { this.command = command; }
}
