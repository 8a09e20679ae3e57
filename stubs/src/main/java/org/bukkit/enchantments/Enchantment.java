/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.enchantments;

public enum Enchantment {

	OXYGEN, WATER_WORKER, PROTECTION_FALL, DEPTH_STRIDER, ARROW_DAMAGE, ARROW_FIRE, ARROW_INFINITE,
	ARROW_KNOCKBACK, DURABILITY, PROTECTION_ENVIRONMENTAL, PROTECTION_FIRE, PROTECTION_EXPLOSIONS,
	PROTECTION_PROJECTILE, THORNS, DAMAGE_ALL, DAMAGE_ARTHROPODS, DAMAGE_UNDEAD, FIRE_ASPECT,
	KNOCKBACK, LOOT_BONUS_MOBS;

	/**
	 * The enchantment of that constant name, or null.
	 */
	public static Enchantment getByName(String name) {
		for (Enchantment enchantment : values()) {
			if (enchantment.name().equals(name)) {
				return enchantment;
			}
		}
		return null;
	}

}
