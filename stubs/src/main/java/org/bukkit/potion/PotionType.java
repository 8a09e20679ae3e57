/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.potion;

public enum PotionType {

	REGEN, SPEED, FIRE_RESISTANCE, POISON, INSTANT_HEAL, NIGHT_VISION, WEAKNESS, STRENGTH, SLOWNESS,
	JUMP, INSTANT_DAMAGE, WATER_BREATHING, INVISIBILITY;

}
