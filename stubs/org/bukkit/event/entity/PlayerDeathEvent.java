package org.bukkit.event.entity;

// Stand-in for Bukkit.
import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent {
	private final Player player;
	private final List<ItemStack> drops;
	private int droppedExp;

	public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp) { this.player = player; this.drops = drops; this.droppedExp = droppedExp; }

	public Player getEntity() { return player; }
	public List<ItemStack> getDrops() { return drops; }
	public int getDroppedExp() { return droppedExp; }
	public void setDroppedExp(int exp) { droppedExp = exp; }
}
