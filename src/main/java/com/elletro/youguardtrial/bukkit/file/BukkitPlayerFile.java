package com.elletro.youguardtrial.bukkit.file;

import com.elletro.youguardtrial.file.PlayerFile;
import com.elletro.youguardtrial.file.data.PlayerData;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Data file for one player, named by their UUID and kept in the "data" subfolder of the plugin
 * folder.
 */
public class BukkitPlayerFile extends BukkitYamlFile implements PlayerFile {

	private Player player;
	
	public BukkitPlayerFile(Player player) {
		super(player.getUniqueId().toString(), "data");
		this.player = player;
	}
	
	/**
	 * The player field stays null with this constructor, and the inventory methods read it, so
	 * they need the Player constructor.
	 */
	public BukkitPlayerFile(UUID id) {
		super(id.toString(), "data");
	}

	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void addDefaults() {
		this.getFile().addDefault("Exists", true);
		this.getFile().addDefault("Times_On_Duty", 0);
		this.getFile().addDefault("Kills_On_Duty", 0);
		this.getFile().addDefault("Deaths_On_Duty", 0);
		// copyDefaults writes the default keys into the loaded configuration so that the save
		// below puts them in the file.
		this.getFile().options().copyDefaults(true);
		
		this.saveFile();
	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void cache() {

	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public boolean exists() {
		// A missing key reads as false, so a file that never had addDefaults run reports that it
		// does not exist.
		return this.getFile().getBoolean("Exists");
	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void saveInventory() {
		int i = 4;
		for (ItemStack item : this.player.getInventory().getArmorContents()) {
			// The armor comes as boots, leggings, chestplate and helmet, so counting down gives the
			// slot that loadInventory puts each piece back on, whatever the piece is: 3 for the
			// feet, 2 for the legs, 1 for the chest and 0 for the head.
			i--;
			if (item == null || item.getType() == Material.AIR) {
				continue;
			}
			
			this.getFile().set(this.getInventoryArmorPath(i), item);
		}
		i = 0;
		for (ItemStack item : this.player.getInventory().getContents()) {
			// The counter goes up before the empty check, so it counts every slot, and i-1 is the
			// real slot index. For example, the fourth slot gives i=4 and a key ending in 3.
			i++;
			if (item == null || item.getType() == Material.AIR) {
				continue;
			}
			this.getFile().set(this.getInventoryItemPath(i-1), item);
		}
		// The stored items exist only in memory until saveFile is called.
		this.clearInventory();
	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void loadInventory() {
		// The inventory is cleared first so that slots with no stored entry end up empty.
		this.clearInventory();
		
		ConfigurationSection inventory = this.getFile().getConfigurationSection(this.getInventoryPath());
		
		// If nothing was stored, the player is left with an empty inventory.
		if (inventory == null) {
			return;
		}
		
		for (String itemPath : inventory.getKeys(false)) {
			if (!(itemPath.contains("Armor"))) {
				continue;
			}
			
			ItemStack armor = this.getFile().getItemStack(this.getInventoryPath()+"."+itemPath);
			// The number after "Armor_" must parse as an int, or Integer.valueOf throws
			// NumberFormatException.
			int slot = Integer.valueOf(itemPath.replace("Armor_", ""));
			switch (slot) {
				case 0: this.player.getInventory().setHelmet(armor); break;
				case 1: this.player.getInventory().setChestplate(armor); break;
				case 2: this.player.getInventory().setLeggings(armor); break;
				// Any slot other than 0, 1 or 2 goes to the boots.
				default: this.player.getInventory().setBoots(armor);
			}
		}
		for (String itemPath : inventory.getKeys(false)) {
			if (!(itemPath.contains("Item"))) {
				continue;
			}
			
			ItemStack item = this.getFile().getItemStack(this.getInventoryPath()+"."+itemPath);
			int slot = Integer.valueOf(itemPath.replace("Item_", ""));
			this.player.getInventory().setItem(slot, item);
		}
		
		// This removes the stored inventory only in memory. The caller must call saveFile to drop
		// it from disk.
		this.getFile().set(this.getInventoryPath(), null);
	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void clearInventory() {
		this.player.getInventory().setArmorContents(null);
		this.player.getInventory().clear();
	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void setOnDuty() {
		this.getFile().set("Duty", true);
	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public boolean isOnDuty() {
		// An absent "Duty" key reads as false, so a new file counts as off duty.
		return this.getBoolean("Duty");
	}
	/**
	 * {@inheritDoc} 
	 */
	@Override
	public void setOffDuty() {
		this.getFile().set("Duty", false);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isOffDuty() {
		return !(this.getBoolean("Duty"));
	}
	/**
	 * Gets the amount of times the player has been on duty.
	 * 
	 * @return The amount of times the player has been on duty.
	 */
	@Override
	public int getTimesOnDuty() {
		return this.getInt("Times_On_Duty");
	}
	/**
	 * Sets the amount of times the player has been on duty.
	 * 
	 * @param times The times on duty amount to set.
	 */
	@Override
	public void setTimesOnDuty(int times) {
		this.getFile().set("Times_On_Duty", times);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getKillsOnDuty() {
		return this.getInt("Kills_On_Duty");
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setKillsOnDuty(int kills) {
		this.getFile().set("Kills_On_Duty", kills);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getDeathsOnDuty() {
		return this.getInt("Deaths_On_Duty");
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setDeathsOnDuty(int deaths) {
		this.getFile().set("Deaths_On_Duty", deaths);
	}
	
	/**
	 * Gets the path of the inventory.
	 * 
	 * @return The path of the inventory root.
	 */
	@Override
	public String getInventoryPath() {
		return PlayerData.INVENTORY.getPath();
	}
	/**
	 * Gets the path of the inventory armor.
	 * 
	 * @return The path of the inventory armor root.
	 */
	@Override
	public String getInventoryArmorPath() {
		return PlayerData.INVENTORY_ARMOR.getPath();
	}
	/**
	 * Gets the path of the inventory armor with the specified slot.
	 * 
	 * @param slot The slot number of the armor.
	 * 
	 * @return The path of the armor located at the specified slot. 
	 */
	@Override
	public String getInventoryArmorPath(int slot) {
		return this.getInventoryArmorPath()+slot;
	}
	/**
	 * Gets the path of the inventory item.
	 * 
	 * @return The path of the inventory items root.
	 */
	@Override
	public String getInventoryItemPath() {
		return PlayerData.INVENTORY_ITEM.getPath();
	}
	/**
	 * Gets the path of the inventory item with the specified slot.
	 * 
	 * @param slot The slot number of the item.
	 * 
	 * @return The path of the item located at the specified slot. 
	 */
	@Override
	public String getInventoryItemPath(int slot) {
		return this.getInventoryItemPath()+slot;
	}
}
