/*
 * Sends a player a title and subtitle with fade and duration timings.
 */
package com.calrorel.CDS.Title;

import org.bukkit.entity.Player;

public interface Title {
	public void sendTitle(Player player, String title, String Subtitle, int fadeIn, int durationTicks, int fadeOut);
}
