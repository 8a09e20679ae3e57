/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit;

public enum Material {

	AIR, DIRT, STONE, IRON_SWORD, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
	CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS,
	DIAMOND_SWORD, DIAMOND_AXE, BOW, ARROW, POTION, GOLDEN_APPLE, COOKED_BEEF;

}
