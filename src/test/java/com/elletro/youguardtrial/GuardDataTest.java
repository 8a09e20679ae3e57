/*
 * Exercises GuardCache and BukkitPlayerFile directly, without any command. The cache keeps each
 * guard in either an on-duty set or an off-duty set, never both. The file object writes duty to
 * the player's YAML file and carries their inventory through a save and a load.
 */
package com.elletro.youguardtrial;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletro.standin.StandInPlayer;
import com.elletro.youguardtrial.bukkit.file.BukkitPlayerFile;
import com.elletro.youguardtrial.bukkit.guard.kit.DefaultGuardArmorKit;
import com.elletro.youguardtrial.bukkit.guard.kit.DefaultGuardInventoryKit;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

/**
 * The guard cache and the player file that /duty and the listeners rest on.
 */
class GuardDataTest extends ServerFixture {

	@Test
	void aGuardIsNeverInBothDutySets() {
		GuardCache cache = new GuardCache();
		UUID id = UUID.randomUUID();
		cache.addOnDuty(id);
		cache.addOffDuty(id);
		assertFalse(cache.isOnDuty(id));
		assertTrue(cache.isOffDuty(id));
		cache.addOnDuty(id);
		assertTrue(cache.isOnDuty(id));
		assertFalse(cache.isOffDuty(id));
		assertTrue(cache.getGuards().contains(id));
	}

	@Test
	void uncacheWritesTheDutyAndOnlyRemoveDropsTheGuard() {
		GuardCache cache = new GuardCache();
		UUID id = UUID.randomUUID();
		cache.addOnDuty(id);
		cache.uncache(new BukkitPlayerFile(id));
		// A new BukkitPlayerFile for the same id reads from disk, so this proves the duty was
		// saved and not just held in memory.
		assertTrue(new BukkitPlayerFile(id).isOnDuty());
		assertTrue(cache.isOnDuty(id));
		assertTrue(cache.getGuards().contains(id));

		cache.addOffDuty(id);
		cache.uncache(new BukkitPlayerFile(id), true);
		assertTrue(new BukkitPlayerFile(id).isOffDuty());
		assertFalse(cache.isOffDuty(id));
		assertFalse(cache.getGuards().contains(id));
	}

	@Test
	void storedInventoryComesBackInPlaceAndLeavesTheFile() {
		StandInPlayer bob = server.join("Bob");
		PlayerInventory inventory = bob.getInventory();
		// A kit item, a plain stack in the last slot (35) and a kit chestplate check that items
		// carrying meta, and the edge slot, survive the round trip.
		inventory.setItem(0, new DefaultGuardInventoryKit().getStrength());
		inventory.setItem(35, new ItemStack(Material.DIRT, 7, (short) 0));
		inventory.setArmorContents(new ItemStack[] { new ItemStack(Material.IRON_BOOTS),
				new ItemStack(Material.IRON_LEGGINGS), new DefaultGuardArmorKit().getChestplate(),
				new ItemStack(Material.IRON_HELMET) });
		ItemStack[] contents = inventory.getContents();
		ItemStack[] armor = inventory.getArmorContents();

		BukkitPlayerFile file = new BukkitPlayerFile(bob);
		file.saveInventory();
		file.saveFile();
		// saveInventory empties all 36 slots and all 4 armour slots, not just the ones it writes.
		assertArrayEquals(new ItemStack[36], inventory.getContents());
		assertArrayEquals(new ItemStack[4], inventory.getArmorContents());

		// A fresh file object on the same player loads what the first one saved, so the inventory
		// really came from disk.
		BukkitPlayerFile reloaded = new BukkitPlayerFile(bob);
		reloaded.loadInventory();
		assertArrayEquals(contents, inventory.getContents());
		assertArrayEquals(armor, inventory.getArmorContents());
		// Saving after loadInventory writes the file without its Inventory section.
		reloaded.saveFile();
		assertNull(data(bob).get("Inventory"));
	}

}
