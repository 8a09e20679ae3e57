/*
 * Drives /duty through the fixture's server, as a chat line from a player or as a console line,
 * and checks what it changes: the player's inventory and armour, their maximum health, the YAML
 * data file on disk and the prefixed messages each player receives. Every test begins on a freshly
 * started server with an empty plugins folder, so no duty state or stored inventory carries over
 * between tests. Guards are made by guard(), which ops the player and has them join; players from
 * server.join alone hold no op and no granted nodes.
 */
package com.elletro.youguardtrial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletro.standin.StandInPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * /duty for oneself, for a named player and for everyone, and its wrong forms.
 */
class DutyCommandTest extends ServerFixture {

	/**
	 * Keeps null for an empty slot instead of skipping it, so comparing two lists checks each
	 * item's position as well as its type.
	 */
	private static List<Material> types(ItemStack[] items) {
		List<Material> types = new ArrayList<Material>();
		for (ItemStack item : items) {
			types.add(item == null ? null : item.getType());
		}
		return types;
	}

	/**
	 * Bob holds dirt in slot 3 and an iron helmet, so going on duty must move both into his data
	 * file before the kit replaces them. Alice is not a guard and Carl is a guard who stays off
	 * duty.
	 */
	@Test
	void dutyTogglesOwnDutyWithKitStoredInventoryAndMessages() {
		StandInPlayer bob = guard("Bob");
		StandInPlayer carl = guard("Carl");
		StandInPlayer alice = server.join("Alice");
		server.give("Bob", "3", Material.DIRT, 5);
		server.give("Bob", "helmet", Material.IRON_HELMET, 1);

		server.say("Bob", "/duty");
		// Only slots 0 to 9 are compared; the null in slot 9 shows that the kit fills slots 0 to 8
		// and no further.
		assertEquals(Arrays.asList(Material.DIAMOND_SWORD, Material.DIAMOND_AXE, Material.BOW, Material.ARROW,
				Material.POTION, Material.POTION, Material.POTION, Material.GOLDEN_APPLE, Material.COOKED_BEEF, null),
				types(bob.getInventory().getContents()).subList(0, 10));
		// The armour array runs boots, leggings, chestplate, helmet, the same order as the slot
		// names that give() accepts.
		assertEquals(Arrays.asList(Material.CHAINMAIL_BOOTS, Material.CHAINMAIL_LEGGINGS, Material.CHAINMAIL_CHESTPLATE,
				Material.CHAINMAIL_HELMET), types(bob.getInventory().getArmorContents()));
		assertEquals(40, bob.getMaxHealth());
		// Health can reach 40 only after the maximum is raised first, because the player's
		// setHealth clamps to the current maximum.
		assertEquals(40, bob.getHealth());
		// data() reloads the file from disk on every call, so these checks see only what the
		// plugin has actually saved.
		YamlConfiguration file = data(bob);
		assertEquals(1, file.getInt("Times_On_Duty"));
		// The dirt is stored under its slot number, Item_3. The helmet sits at armour index 3 but
		// is checked under the key Armor_0.
		assertEquals(new ItemStack(Material.DIRT, 5, (short) 0), file.getItemStack("Inventory.Item_3"));
		assertEquals(Material.IRON_HELMET, file.getItemStack("Inventory.Armor_0").getType());
		assertTrue(told(alice, "Bob is now ON DUTY."));
		assertTrue(told(bob, "You set yourself on duty."));
		assertTrue(told(carl, "Bob set theirself on duty."));
		assertFalse(told(alice, "Bob set theirself on duty."));

		// A second bare /duty toggles Bob back off and should undo everything the first one did.
		server.say("Bob", "/duty");
		assertEquals(Material.DIRT, bob.getInventory().getItem(3).getType());
		// Slot 0 is empty again, so the kit sword is taken away rather than left alongside the
		// restored items.
		assertNull(bob.getInventory().getItem(0));
		// Only the helmet was worn before going on duty, so the other three armour slots come back
		// empty.
		assertEquals(Arrays.asList(null, null, null, Material.IRON_HELMET), types(bob.getInventory().getArmorContents()));
		assertEquals(20, bob.getMaxHealth());
		// The Inventory section is removed once it has been restored. Times_On_Duty stays at 1
		// because only going on duty adds to it.
		assertNull(data(bob).get("Inventory"));
		assertEquals(1, data(bob).getInt("Times_On_Duty"));
		assertTrue(told(alice, "Bob is now OFF DUTY."));
		assertTrue(told(carl, "Bob set theirself off duty."));

		server.console("duty");
		assertTrue(messages(server.getConsoleMessages()).contains("[YouGuard] You cannot use /duty from the console. "
				+ "Try /duty [all | <player> | <player> on | <player> off | all on | all off]"));
		server.say("Alice", "/duty");
		assertTrue(told(alice, "You are not an online Guard."));
	}

	@Test
	void dutyOffPutsEachArmourPieceBackWhereItWasWorn() {
		StandInPlayer bob = guard("Bob");
		server.give("Bob", "helmet", Material.PUMPKIN, 1);
		server.give("Bob", "chestplate", Material.ELYTRA, 1);
		server.give("Bob", "boots", Material.IRON_BOOTS, 1);
		server.say("Bob", "/duty");
		server.say("Bob", "/duty");
		assertEquals(Arrays.asList(Material.IRON_BOOTS, null, Material.ELYTRA, Material.PUMPKIN),
				types(bob.getInventory().getArmorContents()));
	}

	@Test
	void dutyOnAndOffSetOwnDutyOrSayItAlreadyHolds() {
		StandInPlayer bob = guard("Bob");
		server.say("Bob", "/duty off");
		assertTrue(told(bob, "You are already off duty."));
		server.say("Bob", "/duty on");
		assertEquals(40, bob.getMaxHealth());
		server.say("Bob", "/duty on");
		assertTrue(told(bob, "You are already on duty."));
		server.say("Bob", "/duty off");
		assertEquals(20, bob.getMaxHealth());
	}

	@Test
	void dutyPlayerTogglesAnOnlineGuardAndNotifies() {
		StandInPlayer bob = guard("Bob");
		StandInPlayer carl = guard("Carl");
		StandInPlayer dan = guard("Dan");
		server.join("Alice");
		// Eve is a guard who then quits, so she is known to the server but offline; Alice is
		// online but not a guard.
		StandInPlayer eve = guard("Eve");
		server.quit("Eve");

		server.say("Bob", "/duty Carl");
		assertEquals(40, carl.getMaxHealth());
		assertTrue(told(bob, "You set Carl on duty."));
		assertTrue(told(carl, "Bob set you on duty."));
		assertTrue(told(dan, "Bob set Carl on duty."));
		// The lower-case name still finds Carl, and a second /duty on him toggles him back off.
		server.say("Bob", "/duty carl");
		assertEquals(20, carl.getMaxHealth());

		// These are the three ways to fail the online-guard check: an unknown name, an offline
		// guard and an online player who is not a guard.
		server.say("Bob", "/duty Zed");
		server.say("Bob", "/duty Eve");
		server.say("Bob", "/duty Alice");
		assertTrue(told(bob, "Zed is not an online Guard."));
		assertTrue(told(bob, "Eve is not an online Guard."));
		assertEquals(20, eve.getMaxHealth());
		assertTrue(told(bob, "Alice is not an online Guard."));

		// Fay holds only the base duty node; naming another player also needs the .others node, so
		// Bob's health stays at 20.
		StandInPlayer fay = server.join("Fay");
		server.perm("Fay", "youguard.commands.duty");
		server.say("Fay", "/duty Bob");
		assertTrue(told(fay, "You do not have the youguard.commands.duty.others permission."));
		assertEquals(20, bob.getMaxHealth());
	}

	@Test
	void dutyPlayerOnOrOffSetsTheGivenState() {
		StandInPlayer bob = guard("Bob");
		StandInPlayer carl = guard("Carl");
		server.say("Bob", "/duty Carl on");
		assertEquals(40, carl.getMaxHealth());
		server.say("Bob", "/duty Carl on");
		assertTrue(told(bob, "Carl is already on duty."));
		server.say("Bob", "/duty Carl off");
		assertEquals(20, carl.getMaxHealth());
		// Naming yourself with on or off answers in the first person, "You are already off duty",
		// as the own-duty form does.
		server.say("Bob", "/duty Bob off");
		assertTrue(told(bob, "You are already off duty."));
	}

	@Test
	void dutyAllFlipsEveryOnlineGuard() {
		StandInPlayer bob = guard("Bob");
		StandInPlayer carl = guard("Carl");
		StandInPlayer alice = server.join("Alice");
		server.say("Bob", "/duty on");

		server.console("duty all");
		assertEquals(20, bob.getMaxHealth());
		assertEquals(40, carl.getMaxHealth());
		assertEquals(20, alice.getMaxHealth());
		assertNull(alice.getInventory().getItem(0));

		// The base duty node does not cover the all form, so Carl keeps the state the console gave
		// him.
		server.perm("Alice", "youguard.commands.duty");
		server.say("Alice", "/duty all");
		assertTrue(told(alice, "You do not have the youguard.commands.duty.all permission."));
		assertEquals(40, carl.getMaxHealth());
	}

	@Test
	void dutyAllOnOrOffSetsEveryOnlineGuard() {
		StandInPlayer bob = guard("Bob");
		StandInPlayer carl = guard("Carl");
		server.say("Bob", "/duty on");
		// Bob is already on, but Carl is not, so "all on" sets Carl and sends no "already"
		// message. The second "all on" finds everyone on and reports it.
		server.say("Bob", "/duty all on");
		assertEquals(40, carl.getMaxHealth());
		assertFalse(told(bob, "Everyone is already on duty."));
		server.say("Bob", "/duty all on");
		assertTrue(told(bob, "Everyone is already on duty."));
		server.say("Bob", "/duty all off");
		assertEquals(20, bob.getMaxHealth());
		assertEquals(20, carl.getMaxHealth());
		server.say("Bob", "/duty all off");
		assertTrue(told(bob, "Everyone is already off duty."));
	}

	@Test
	void dutyInAWrongFormIsAnInvalidCommand() {
		StandInPlayer bob = guard("Bob");
		// A third word, or "all" after a player's name, rejects the whole line, and nothing
		// changes.
		server.say("Bob", "/duty Bob on now");
		server.say("Bob", "/duty Bob all");
		String usage = " is an invalid command. Did you mean /duty [on | off | all | <player> | <player> on | <player> off | all on | all off]?";
		assertTrue(told(bob, "/duty Bob on now" + usage));
		assertTrue(told(bob, "/duty Bob all" + usage));
		assertEquals(20, bob.getMaxHealth());
	}

}
