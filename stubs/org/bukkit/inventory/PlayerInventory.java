package org.bukkit.inventory;

// Stand-in for Bukkit: 36 slots, then 4 of armor.
import java.util.*;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[40];

	public ItemStack[] getContents() { return contents.clone(); }
	/**
	 * Takes the first empty slot without stacking; Bukkit merges stacks.
	 */
	public void addItem(ItemStack item) { contents[Arrays.asList(contents).indexOf(null)] = item; }
	public void remove(ItemStack item) { Collections.replaceAll(Arrays.asList(contents), item, null); }
	public void setArmorContents(ItemStack[] armor) { System.arraycopy(armor, 0, contents, 36, 4); }
	public void clear() { Arrays.fill(contents, null); }
}
