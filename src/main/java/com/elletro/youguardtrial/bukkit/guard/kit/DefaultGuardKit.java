package com.elletro.youguardtrial.bukkit.guard.kit;

import com.elletro.youguardtrial.bukkit.BukkitStringUtils;
import com.elletro.youguardtrial.bukkit.guard.kit.data.GuardKitData;

import java.util.Arrays;
import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

/**
 * Holds the naming, lore and enchanting shared by both default kits. Every enchantment uses the
 * same level.
 */
public abstract class DefaultGuardKit {

	/**
	 * Uses & colour codes. getName appends the kit data's default text and then runs color over
	 * the whole string.
	 */
	private String name = "&4Guard ";

	/**
	 * The empty first entry puts a blank line above "Guard Kit". The list is fixed-size, and the
	 * same instance is returned to every caller.
	 */
	private List<String> lore = Arrays.asList("", BukkitStringUtils.color("&cGuard Kit"));

	/**
	 * Applied to every enchantment. addUnsafeEnchantment allows levels above the vanilla maximum.
	 */
	private int enchantmentLevel = 10;

	public String getName(GuardKitData kitData) {
		return BukkitStringUtils.color(this.name + kitData.getDefault());
	}

	public List<String> getLore() {
		return this.lore;
	}

	/**
	 * Helper method to add protection enchantments to an ItemStack
	 */
	public ItemStack addProtectionEnchantments(ItemStack item) {
		item = this.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, item);
		item = this.addEnchantment(Enchantment.PROTECTION_FIRE, item);
		item = this.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, item);
		item = this.addEnchantment(Enchantment.PROTECTION_PROJECTILE, item);

		return item;
	}

	/**
	 * Helper method to add armor enchantments to an ItemStack
	 */
	public ItemStack addArmorEnchantments(ItemStack item) {
		item = this.addProtectionEnchantments(item);
		item = this.addEnchantment(Enchantment.THORNS, item);
		item = this.addEnchantment(Enchantment.DURABILITY, item);

		return item;
	}

	/**
	 * Helper method to add weapon enchantments to an ItemStack
	 */
	public ItemStack addWeaponEnchantments(ItemStack item) {
		item = this.addEnchantment(Enchantment.DURABILITY, item);
		item = this.addEnchantment(Enchantment.DAMAGE_ALL, item);
		item = this.addEnchantment(Enchantment.DAMAGE_ARTHROPODS, item);
		item = this.addEnchantment(Enchantment.DAMAGE_UNDEAD, item);
		item = this.addEnchantment(Enchantment.FIRE_ASPECT, item);
		item = this.addEnchantment(Enchantment.KNOCKBACK, item);
		item = this.addEnchantment(Enchantment.LOOT_BONUS_MOBS, item);

		return item;
	}

	/**
	 * Helper method to add an Enchantment to an ItemStack using an
	 * Enchantment object
	 */
	public ItemStack addEnchantment(Enchantment enchant, ItemStack item) {
		// Mutates the given stack and returns it, so the reassignments at call sites keep
		// referring to the same object.
		item.addUnsafeEnchantment(enchant, this.enchantmentLevel);

		return item;
	}

	/**
	 * Helper method to add an Enchantment to an ItemStack using a String
	 */
	public ItemStack addEnchantment(String enchant, ItemStack item) {
		// Looks enchantments up by their Bukkit constant name, such as DURABILITY, not by the
		// in-game display name.
		item.addUnsafeEnchantment(Enchantment.getByName(enchant), this.enchantmentLevel);

		return item;
	}
}
