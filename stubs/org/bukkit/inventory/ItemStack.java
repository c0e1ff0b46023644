package org.bukkit.inventory;

// Stand-in for Bukkit.
public class ItemStack {
	private final String type;
	private final int amount;

	public ItemStack(String type, int amount) { this.type = type; this.amount = amount; }

	/**
	 * Gives amount then type, not Bukkit's ItemStack{...} form.
	 */
	public String toString() { return amount + " " + type; }
}
