/*
 * Builds the four chainmail armor pieces of the guard kit, each as a fresh stack with the
 * inherited colored name, the shared lore and level-10 enchantments added through
 * addUnsafeEnchantment. getArmor gathers them keyed by GuardArmorKitData, and GuardKit.getArmor
 * turns that map into an armor array.
 */
package com.elletro.youguardtrial.bukkit.guard.kit;

import com.elletro.youguardtrial.bukkit.guard.kit.data.GuardArmorKitData;

import java.util.LinkedHashMap;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DefaultGuardArmorKit extends DefaultGuardKit {

	/**
	 * Returns the Guard Armor Kit
	 */
	public LinkedHashMap<GuardArmorKitData, ItemStack> getArmor() {
		// A LinkedHashMap keeps helmet, chestplate, leggings, boots order, but GuardKit.getArmor
		// picks each slot from the material name (HELMET 3, CHESTPLATE 2, LEGGINGS 1, anything
		// else 0), so reordering these puts does not move armor.
		LinkedHashMap<GuardArmorKitData, ItemStack> armor = new LinkedHashMap<>();

		armor.put(GuardArmorKitData.HELMET, getHelmet());
		armor.put(GuardArmorKitData.CHESTPLATE, getChestplate());
		armor.put(GuardArmorKitData.LEGGINGS, getLeggings());
		armor.put(GuardArmorKitData.BOOTS, getBoots());

		return armor;
	}

	/**
	 * Gets the Guard Kit Helmet
	 */
	public ItemStack getHelmet() {
		// Item Stack
		ItemStack helmet = new ItemStack(Material.CHAINMAIL_HELMET);

		// Item Meta
		ItemMeta helmetMeta = helmet.getItemMeta();
		// The display name is the inherited prefix plus the HELMET entry's getDefault text, run
		// through BukkitStringUtils.color.
		helmetMeta.setDisplayName(this.getName(GuardArmorKitData.HELMET));
		helmetMeta.setLore(this.getLore());
		// The meta goes back onto the stack before enchanting, because getItemMeta returns a copy;
		// writing that copy after the enchant calls would overwrite the enchantments they added.
		helmet.setItemMeta(helmetMeta);

		// Amount
		helmet.setAmount(1);

		// Enchantments
		helmet = this.addArmorEnchantments(helmet);
		// These are extras for the helmet on top of the shared armor set, and like every
		// addEnchantment call they use level 10.
		helmet = this.addEnchantment(Enchantment.OXYGEN, helmet);
		helmet = this.addEnchantment(Enchantment.WATER_WORKER, helmet);

		return helmet;
	}

	/**
	 * Gets the Guard Kit Chestplate
	 */
	public ItemStack getChestplate() {
		// Item Stack
		ItemStack chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);

		// Item Meta
		ItemMeta chestplateMeta = chestplate.getItemMeta();
		chestplateMeta.setDisplayName(this.getName(GuardArmorKitData.CHESTPLATE));
		chestplateMeta.setLore(this.getLore());
		chestplate.setItemMeta(chestplateMeta);

		// Amount
		chestplate.setAmount(1);

		// Enchantments
		chestplate = this.addArmorEnchantments(chestplate);

		return chestplate;
	}

	/**
	 * Gets the Guard Kit Leggings
	 */
	public ItemStack getLeggings() {
		// Item Stack
		ItemStack leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);

		// Item Meta
		ItemMeta leggingsMeta = leggings.getItemMeta();
		leggingsMeta.setDisplayName(this.getName(GuardArmorKitData.LEGGINGS));
		leggingsMeta.setLore(this.getLore());
		leggings.setItemMeta(leggingsMeta);

		// Amount
		leggings.setAmount(1);

		// Enchantments
		leggings = this.addArmorEnchantments(leggings);

		return leggings;
	}

	/**
	 * Gets the Guard Kit Boots
	 */
	public ItemStack getBoots() {
		// Item Stack
		ItemStack boots = new ItemStack(Material.CHAINMAIL_BOOTS);

		// Item Meta
		ItemMeta bootsMeta = boots.getItemMeta();
		bootsMeta.setDisplayName(this.getName(GuardArmorKitData.BOOTS));
		bootsMeta.setLore(this.getLore());
		boots.setItemMeta(bootsMeta);

		// Amount
		boots.setAmount(1);

		// Enchantments
		boots = this.addArmorEnchantments(boots);
		// These are extras for the boots; addUnsafeEnchantment lets level 10 go past the normal
		// caps.
		boots = this.addEnchantment(Enchantment.PROTECTION_FALL, boots);
		boots = this.addEnchantment(Enchantment.DEPTH_STRIDER, boots);

		return boots;
	}

}
