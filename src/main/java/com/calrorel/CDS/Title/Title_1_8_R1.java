/*
 * Sends only the title and subtitle; whatever fade-in, duration and fade-out values the caller
 * gives never reach the player.
 */
package com.calrorel.CDS.Title;

import org.bukkit.entity.Player;

public class Title_1_8_R1 implements Title {
	public void sendTitle(Player player, String title, String Subtitle, int fadeIn, int durationTicks, int fadeOut) {
		// Servers before 1.11 take no timings.
		player.sendTitle(title, Subtitle);
	}
}
