package com.elletro.youguardtrial.bukkit.guard.kit;

import com.elletro.youguardtrial.bukkit.guard.kit.data.GuardArmorKitData;
import com.elletro.youguardtrial.bukkit.guard.kit.data.GuardInventoryKitData;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;

public class GuardKit {

	/**
	 * Gets the Armor as an ItemStack[]
	 */
	public ItemStack[] getArmor() {
		// Index 0 holds boots, 1 leggings, 2 chestplate and 3 helmet, which is the order Bukkit's
		// setArmorContents expects.
		ItemStack[] armorArray = new ItemStack[4];
		HashMap<GuardArmorKitData, ItemStack> armorSet = new DefaultGuardArmorKit().getArmor();

		for (ItemStack armor : armorSet.values()) {
			String materialName = armor.getType().name();
			int slot = 0;

			// Determine which slot to place the armor
			if (materialName.contains("HELMET")) {
				slot = 3;
			} else if (materialName.contains("CHESTPLATE")) {
				slot = 2;
			} else if (materialName.contains("LEGGINGS")) {
				slot = 1;
			} else {
				// Any piece that is not a helmet, chestplate or leggings lands in slot 0, so a
				// second such piece would overwrite the boots.
				slot = 0;
			}

			// Add the armor to the correct slot
			armorArray[slot] = armor;
		}

		return armorArray;
	}

	/**
	 * Gets the Inventory as a HashMap<Integer, ItemStack>
	 */
	public HashMap<Integer, ItemStack> getInventory() {
		HashMap<Integer, ItemStack> itemMap = new HashMap<>();
		HashMap<GuardInventoryKitData, ItemStack> inventory = new DefaultGuardInventoryKit().getInventory();

		int slot = 0;
		for (ItemStack item : inventory.values()) {
			// At runtime the map is a LinkedHashMap, so the values arrive in kit order and take
			// slots from 0 upward.
			itemMap.put(slot++, item);
		}

		return itemMap;
	}

}
