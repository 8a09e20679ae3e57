/*
 * Builds the guard's nine inventory items: two diamond weapons, a bow, arrows, three potions,
 * golden apples and steak, each named and given lore through DefaultGuardKit. getInventory gathers
 * them in a LinkedHashMap, and GuardKit.getInventory turns its insertion order into slot numbers 0
 * to 8. The sword, axe and bow get level-10 enchantments through addUnsafeEnchantment, while the
 * arrows, potions and food get none. Each potion sets both a legacy damage value and base
 * PotionData, taken from one PotionInfo constant.
 */
package com.elletro.youguardtrial.bukkit.guard.kit;

import com.elletro.youguardtrial.bukkit.PotionInfo;
import com.elletro.youguardtrial.bukkit.guard.kit.data.GuardInventoryKitData;

import java.util.LinkedHashMap;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;

public class DefaultGuardInventoryKit extends DefaultGuardKit {

	/**
	 * Returns the Guard Inventory Kit
	 */
	public LinkedHashMap<GuardInventoryKitData, ItemStack> getInventory() {
		// Insertion order decides slots, since GuardKit.getInventory numbers values as it
		// iterates: SWORD 0, AXE 1, BOW 2, ARROW 3, STRENGTH 4, SPEED 5, INSTANT_HEALTH 6,
		// GOLDEN_APPLE 7, STEAK 8.
		LinkedHashMap<GuardInventoryKitData, ItemStack> inventory = new LinkedHashMap<>();

		inventory.put(GuardInventoryKitData.SWORD, getSword());
		inventory.put(GuardInventoryKitData.AXE, getAxe());
		inventory.put(GuardInventoryKitData.BOW, getBow());
		inventory.put(GuardInventoryKitData.ARROW, getArrow());
		inventory.put(GuardInventoryKitData.STRENGTH, getStrength());
		inventory.put(GuardInventoryKitData.SPEED, getSpeed());
		inventory.put(GuardInventoryKitData.INSTANT_HEALTH, getInstantHealth());
		inventory.put(GuardInventoryKitData.GOLDEN_APPLE, getGoldenApple());
		inventory.put(GuardInventoryKitData.STEAK, getSteak());

		return inventory;
	}

	/**
	 * Gets the Guard Kit Sword
	 */
	public ItemStack getSword() {
		// Item Stack
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);

		// Item Meta
		ItemMeta swordMeta = sword.getItemMeta();
		swordMeta.setDisplayName(this.getName(GuardInventoryKitData.SWORD));
		swordMeta.setLore(this.getLore());
		// The meta is stored before the weapon enchantments are added, because it is a copy and
		// writing it afterwards would drop them.
		sword.setItemMeta(swordMeta);

		// Amount
		sword.setAmount(1);

		// Enchantments
		sword = this.addWeaponEnchantments(sword);

		return sword;
	}
	
	/**
	 * Gets the Guard Kit Axe
	 */
	public ItemStack getAxe() {
		// Item Stack
		ItemStack axe = new ItemStack(Material.DIAMOND_AXE);

		// Item Meta
		ItemMeta axeMeta = axe.getItemMeta();
		axeMeta.setDisplayName(this.getName(GuardInventoryKitData.AXE));
		axeMeta.setLore(this.getLore());
		axe.setItemMeta(axeMeta);

		// Amount
		axe.setAmount(1);

		// Enchantments
		axe = this.addWeaponEnchantments(axe);

		return axe;
	}
	
	/**
	 * Gets the Guard Kit Bow
	 */
	public ItemStack getBow() {
		// Item Stack
		ItemStack bow = new ItemStack(Material.BOW);

		// Item Meta
		ItemMeta bowMeta = bow.getItemMeta();
		bowMeta.setDisplayName(this.getName(GuardInventoryKitData.BOW));
		bowMeta.setLore(this.getLore());
		bow.setItemMeta(bowMeta);

		// Amount
		bow.setAmount(1);

		// Enchantments
		bow = this.addEnchantment(Enchantment.ARROW_DAMAGE, bow);
		bow = this.addEnchantment(Enchantment.ARROW_FIRE, bow);
		// Every bow enchantment uses the inherited level 10, which addUnsafeEnchantment accepts
		// even above an enchantment's normal maximum.
		bow = this.addEnchantment(Enchantment.ARROW_INFINITE, bow);
		bow = this.addEnchantment(Enchantment.ARROW_KNOCKBACK, bow);
		bow = this.addEnchantment(Enchantment.DURABILITY, bow);

		return bow;
	}
	
	/**
	 * Gets the Guard Kit Arrow
	 */
	public ItemStack getArrow() {
		// Item Stack
		ItemStack arrow = new ItemStack(Material.ARROW);

		// Item Meta
		ItemMeta arrowMeta = arrow.getItemMeta();
		// Arrows get a name and lore but no enchantments, and the stack size of 64 is set only
		// after the meta is written.
		arrowMeta.setDisplayName(this.getName(GuardInventoryKitData.ARROW));
		arrowMeta.setLore(this.getLore());
		arrow.setItemMeta(arrowMeta);

		// Amount
		arrow.setAmount(64);

		return arrow;
	}
	
	/**
	 * Gets the Guard Kit Strength Potion
	 */
	@SuppressWarnings("deprecation")
	public ItemStack getStrength() {
		// Potion Data
		PotionInfo strengthInfo = PotionInfo.STRENGTH_II_DRINKABLE;

		// Item Stack
		ItemStack strength = new ItemStack(Material.POTION, 1, (short) strengthInfo.getMetadata());

		// Item Meta
		PotionMeta strengthMeta = (PotionMeta) strength.getItemMeta();
		// The base potion data uses the same PotionInfo constant that gave the constructor its
		// damage value, so the type, extended and upgraded flags come from one source. The amount
		// stays at the constructor's 1.
		PotionData potionData = new PotionData(strengthInfo.getType(), strengthInfo.isExtended(), strengthInfo.isUpgraded());
		strengthMeta.setDisplayName(this.getName(GuardInventoryKitData.STRENGTH));
		strengthMeta.setLore(this.getLore());
		strengthMeta.setBasePotionData(potionData);
		strength.setItemMeta(strengthMeta);

		return strength;
	}
	
	/**
	 * Gets the Guard Kit Speed Potion
	 */
	@SuppressWarnings("deprecation")
	public ItemStack getSpeed() {
		// Potion Data
		PotionInfo speedInfo = PotionInfo.SPEED_II_DRINKABLE;

		// Item Stack
		ItemStack speed = new ItemStack(Material.POTION, 1, (short) speedInfo.getMetadata());

		// Item Meta
		PotionMeta speedMeta = (PotionMeta) speed.getItemMeta();
		// This follows the same steps as getStrength with SPEED_II_DRINKABLE; only the constant
		// and the kit key differ.
		PotionData potionData = new PotionData(speedInfo.getType(), speedInfo.isExtended(), speedInfo.isUpgraded());
		speedMeta.setDisplayName(this.getName(GuardInventoryKitData.SPEED));
		speedMeta.setLore(this.getLore());
		speedMeta.setBasePotionData(potionData);
		speed.setItemMeta(speedMeta);

		return speed;
	}
	
	/**
	 * Gets the Guard Kit Instant Health Potion
	 */
	@SuppressWarnings("deprecation")
	public ItemStack getInstantHealth() {
		// Potion Data
		PotionInfo instantHealthInfo = PotionInfo.INSTANT_HEALTH_II_DRINKABLE;

		// Item Stack
		ItemStack instantHealth = new ItemStack(Material.POTION, 1, (short) instantHealthInfo.getMetadata());

		// Item Meta
		PotionMeta instantHealthMeta = (PotionMeta) instantHealth.getItemMeta();
		// This follows the same pattern again with INSTANT_HEALTH_II_DRINKABLE; the deprecated
		// short-damage constructor is why the method suppresses deprecation warnings.
		PotionData potionData = new PotionData(instantHealthInfo.getType(), instantHealthInfo.isExtended(), instantHealthInfo.isUpgraded());
		instantHealthMeta.setDisplayName(this.getName(GuardInventoryKitData.INSTANT_HEALTH));
		instantHealthMeta.setLore(this.getLore());
		instantHealthMeta.setBasePotionData(potionData);
		instantHealth.setItemMeta(instantHealthMeta);

		return instantHealth;
	}
	
	/**
	 * Gets the Guard Kit Golden Apple
	 */
	public ItemStack getGoldenApple() {
		// Item Stack
		ItemStack goldenApple = new ItemStack(Material.GOLDEN_APPLE, 64, (short) 1);

		// Item Meta
		ItemMeta goldenAppleMeta = goldenApple.getItemMeta();
		// The stack size of 64 and the damage value of 1 both come from the constructor, and
		// nothing later calls setAmount.
		goldenAppleMeta.setDisplayName(this.getName(GuardInventoryKitData.GOLDEN_APPLE));
		goldenAppleMeta.setLore(this.getLore());
		goldenApple.setItemMeta(goldenAppleMeta);

		return goldenApple;
	}
	
	/**
	 * Gets the Guard Kit Steak
	 */
	public ItemStack getSteak() {
		// Item Stack
		ItemStack steak = new ItemStack(Material.COOKED_BEEF);

		// Item Meta
		ItemMeta steakMeta = steak.getItemMeta();
		// The steak is a single cooked beef with name and lore, raised to 64 by the setAmount
		// below.
		steakMeta.setDisplayName(this.getName(GuardInventoryKitData.STEAK));
		steakMeta.setLore(this.getLore());
		steak.setItemMeta(steakMeta);

		// Amount
		steak.setAmount(64);

		return steak;
	}

}
