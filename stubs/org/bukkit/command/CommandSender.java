package org.bukkit.command;

// Stand-in for Bukkit.
import net.md_5.bungee.api.ChatColor;

public class CommandSender {
	private final String name;
	private boolean op;

	public CommandSender(String name, boolean op) { this.name = name; this.op = op; }

	public String getName() { return name; }
	/**
	 * Answers by op status alone, ignoring the node's default, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void setOp(boolean op) { this.op = op; }
	public void sendMessage(String message) { print("reads: " + message); }
	protected void print(String line) { System.out.println(name + " " + ChatColor.stripColor(line)); }
}
