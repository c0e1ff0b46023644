/*
 * Passes the title, the subtitle and the fade-in, duration and fade-out ticks straight to the
 * player.
 */
package com.calrorel.CDS.Title;

import org.bukkit.entity.Player;

public class Title_1_11_R1 implements Title {
	public void sendTitle(Player player, String title, String Subtitle, int fadeIn, int durationTicks, int fadeOut) {
		player.sendTitle(title, Subtitle, fadeIn, durationTicks, fadeOut);
	}
}
