package org.bukkit.entity;

// Stand-in for Bukkit.
public class ExperienceOrb {
	/**
	 * Only prints the value, unlike Bukkit, which sets the orb's experience.
	 */
	public void setExperience(int value) { System.out.println("ExperienceOrb holds " + value); }
}
