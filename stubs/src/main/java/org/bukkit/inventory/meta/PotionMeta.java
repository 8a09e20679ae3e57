/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;

/**
 * The meta of a POTION item.
 */
public class PotionMeta extends ItemMeta {

	private PotionData basePotionData;

	public PotionData getBasePotionData() { return basePotionData; }

	public void setBasePotionData(PotionData data) { this.basePotionData = data; }

}
