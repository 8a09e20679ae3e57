/*
 * Covers how duty survives outside the running plugin: read from files at enable and at join,
 * written back at disable, at quit and by a repeating task. The tests write data files by hand,
 * start and stop the plugin, and tick the server's scheduler to check each point where the cache
 * and the file meet.
 */
package com.elletro.youguardtrial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletro.standin.StandInPlayer;

import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/**
 * Enable and disable, join and quit, and the cache-to-file task.
 */
class PluginLifecycleTest extends ServerFixture {

	/**
	 * The fixture deletes the plugins folder before each test, so the data folder must be made
	 * before a file can be written there before the plugin runs.
	 */
	private void saveDuty(StandInPlayer player, boolean duty) throws IOException {
		dataFile(player).getParentFile().mkdirs();
		YamlConfiguration file = new YamlConfiguration();
		file.set("Exists", true);
		file.set("Duty", duty);
		file.save(dataFile(player));
	}

	@Test
	void enableCachesOnlineGuardsAndDisableWritesTheCache() throws IOException {
		// The fixture's plugin is stopped first, so Bob joins while no listener is registered.
		// Only enable can then have cached his saved duty.
		server.stop();
		StandInPlayer bob = guard("Bob");
		saveDuty(bob, true);

		plugin = server.loadPlugin(getClass().getClassLoader());
		server.say("Bob", "/duty on");
		assertTrue(told(bob, "You are already on duty."));
		server.say("Bob", "/home");
		assertTrue(told(bob, "You cannot use /home while on duty."));

		server.say("Bob", "/duty off");
		// /duty off changes only the cache; the file still says true until stopping writes the
		// cache out.
		assertTrue(data(bob).getBoolean("Duty"));
		server.stop();
		assertFalse(data(bob).getBoolean("Duty"));
	}

	@Test
	void joinCachesTheSavedDutyAndQuitSetsOffDuty() throws IOException {
		// op() already created Bob's entry, so getOfflinePlayer returns the same object that join
		// brings online, and its UUID locates the file.
		server.op("Bob");
		StandInPlayer bob = (StandInPlayer) server.getOfflinePlayer("Bob");
		saveDuty(bob, true);
		server.join("Bob");
		server.say("Bob", "/duty on");
		assertTrue(told(bob, "You are already on duty."));

		StandInPlayer carl = guard("Carl");
		server.give("Carl", "3", Material.DIRT, 5);
		server.say("Carl", "/duty on");
		// Quitting while on duty restores the stored inventory and health, writes Duty false and
		// removes the Inventory section.
		server.quit("Carl");
		assertEquals(Material.DIRT, carl.getInventory().getItem(3).getType());
		assertNull(carl.getInventory().getItem(0));
		assertEquals(20, carl.getMaxHealth());
		assertFalse(data(carl).getBoolean("Duty"));
		assertNull(data(carl).get("Inventory"));
	}

	@Test
	void cacheToFileTaskWritesDutyEvery6000TicksAndKeepsGuardsNotified() {
		StandInPlayer bob = guard("Bob");
		StandInPlayer alice = guard("Alice");
		server.say("Bob", "/duty on");
		// The task first runs on tick 6000: after 5999 ticks the file still says false, and one
		// more tick writes true.
		server.tick(5999);
		assertFalse(data(bob).getBoolean("Duty"));
		server.tick(1);
		assertTrue(data(bob).getBoolean("Duty"));

		server.say("Bob", "/duty off");
		server.tick(6000);
		assertFalse(data(bob).getBoolean("Duty"));
		// Alice is a guard, so she is still sent the off-duty notice.
		assertTrue(told(alice, "Bob set theirself off duty."));
	}

}
