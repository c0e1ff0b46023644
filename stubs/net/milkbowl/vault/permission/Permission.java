package net.milkbowl.vault.permission;

// Stand-in for Vault.
import org.bukkit.command.CommandSender;

public class Permission {
	public boolean has(CommandSender sender, String permission) { return sender.hasPermission(permission); }
}
