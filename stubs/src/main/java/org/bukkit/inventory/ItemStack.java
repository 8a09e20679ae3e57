/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

/**
 * A stack of one material: amount, data value, meta and enchantments. Two stacks are equal when
 * their serialized forms are.
 */
public class ItemStack {

	/**
	 * Name, lore and enchantments are written here as flat keys, unlike Bukkit, which nests them
	 * under one meta entry and leaves out the amount when it is 1.
	 */
	private final Material type;
	private int amount;
	private final short durability;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) { this(type, 1, (short) 0); }

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	/**
	 * A copy of the meta, a PotionMeta for a potion.
	 */
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		// A fresh meta is made for every material here, while Bukkit gives null for air.
		return type == Material.POTION ? new PotionMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); }

	/**
	 * Any level on any item.
	 */
	public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	/**
	 * The stack as plain values, with a key only for what is set.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("type", type.name());
		map.put("amount", amount);
		if (durability != 0) {
			map.put("damage", (int) durability);
		}
		if (meta != null && meta.getDisplayName() != null) {
			map.put("name", meta.getDisplayName());
		}
		if (meta != null && meta.getLore() != null) {
			map.put("lore", meta.getLore());
		}
		if (meta instanceof PotionMeta && ((PotionMeta) meta).getBasePotionData() != null) {
			PotionData data = ((PotionMeta) meta).getBasePotionData();
			Map<String, Object> potion = new LinkedHashMap<String, Object>();
			potion.put("type", data.getType().name());
			potion.put("extended", data.isExtended());
			potion.put("upgraded", data.isUpgraded());
			map.put("potion", potion);
		}
		if (!enchantments.isEmpty()) {
			Map<String, Object> enchants = new LinkedHashMap<String, Object>();
			for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
				enchants.put(entry.getKey().name(), entry.getValue());
			}
			map.put("enchants", enchants);
		}
		return map;
	}

	/**
	 * The stack that serialize gave these values for.
	 */
	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		// A missing amount fails here, where Bukkit takes it as 1.
		Number damage = (Number) map.get("damage");
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")),
				((Number) map.get("amount")).intValue(), damage == null ? 0 : damage.shortValue());
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName((String) map.get("name"));
		meta.setLore((List<String>) map.get("lore"));
		Map<String, Object> potion = (Map<String, Object>) map.get("potion");
		if (potion != null) {
			((PotionMeta) meta).setBasePotionData(new PotionData(PotionType.valueOf((String) potion.get("type")),
					(Boolean) potion.get("extended"), (Boolean) potion.get("upgraded")));
		}
		item.setItemMeta(meta);
		Map<String, Object> enchants = (Map<String, Object>) map.get("enchants");
		if (enchants != null) {
			for (Map.Entry<String, Object> entry : enchants.entrySet()) {
				item.addUnsafeEnchantment(Enchantment.valueOf(entry.getKey()), ((Number) entry.getValue()).intValue());
			}
		}
		return item;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && serialize().equals(((ItemStack) other).serialize());
	}

	@Override
	public int hashCode() { return serialize().hashCode(); }

	@Override
	public String toString() { return type + " x" + amount; }

}
