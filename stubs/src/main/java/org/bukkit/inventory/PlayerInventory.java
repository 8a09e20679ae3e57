/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * 36 item slots, the held one being slot 0, and four armour slots.
 */
public class PlayerInventory {

	private final ItemStack[] items = new ItemStack[36];
	/**
	 * Boots, leggings, chestplate and helmet, in that order.
	 */
	private final ItemStack[] armor = new ItemStack[4];
	private final int heldItemSlot = 0;

	public ItemStack[] getContents() { return items.clone(); }

	public ItemStack getItem(int slot) { return items[slot]; }

	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	public ItemStack getItemInMainHand() { return getItem(heldItemSlot); }

	public void setItemInMainHand(ItemStack item) { setItem(heldItemSlot, item); }

	/**
	 * @return the first item slot that holds nothing, or -1 when all 36 hold something.
	 */
	public int firstEmpty() { return Arrays.asList(items).indexOf(null); }

	/**
	 * Empties the 36 item slots; the armour stays.
	 */
	public void clear() { Arrays.fill(items, null); }

	/**
	 * Boots, leggings, chestplate and helmet, in that order.
	 */
	public ItemStack[] getArmorContents() { return armor.clone(); }

	/**
	 * Takes the same order as getArmorContents; null empties every armour slot.
	 */
	public void setArmorContents(ItemStack[] pieces) {
		for (int i = 0; i < armor.length; i++) {
			armor[i] = (pieces == null || i >= pieces.length) ? null : pieces[i];
		}
	}

	public void setBoots(ItemStack boots) { armor[0] = boots; }

	public void setLeggings(ItemStack leggings) { armor[1] = leggings; }

	public void setChestplate(ItemStack chestplate) { armor[2] = chestplate; }

	public void setHelmet(ItemStack helmet) { armor[3] = helmet; }

}
