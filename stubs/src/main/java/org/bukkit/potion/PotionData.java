/* Stand-in for the Bukkit API, written for this project from the plug-in's calls; not the Bukkit API itself. */
package org.bukkit.potion;

/**
 * A potion's base type, and whether it lasts longer or is stronger.
 */
public final class PotionData {

	private final PotionType type;
	private final boolean extended;
	private final boolean upgraded;

	public PotionData(PotionType type, boolean extended, boolean upgraded) {
		this.type = type;
		this.extended = extended;
		this.upgraded = upgraded;
	}

	public PotionType getType() { return type; }

	public boolean isExtended() { return extended; }

	public boolean isUpgraded() { return upgraded; }

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof PotionData)) {
			return false;
		}
		PotionData data = (PotionData) other;
		return type == data.type && extended == data.extended && upgraded == data.upgraded;
	}

	@Override
	public int hashCode() { return type.hashCode() * 4 + (extended ? 2 : 0) + (upgraded ? 1 : 0); }

	@Override
	public String toString() { return type + (extended ? " extended" : "") + (upgraded ? " II" : ""); }

}
