/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * An item's display name and lore. ItemStack hands out copies, which take effect once set back.
 */
public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String name) { this.displayName = name; }

	public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }

	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta meta = (ItemMeta) super.clone();
			meta.setLore(lore);
			return meta;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

}
