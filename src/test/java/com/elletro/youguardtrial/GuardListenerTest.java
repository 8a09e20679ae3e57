/*
 * Checks the listener rules for guards. Each rule is tested both on duty and off duty, to show it
 * applies only on duty. Each action goes through the server's matching method; drop, click and hit
 * return whether a listener cancelled the event. Messages are matched through told(), which strips
 * colour codes, except the chat checks, which compare raw text so the colour code stays visible.
 */
package com.elletro.youguardtrial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletro.standin.StandInPlayer;
import com.elletro.youguardtrial.bukkit.BukkitYouGuardTrial;

import java.util.List;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

/**
 * The rules the listeners hold for on-duty guards.
 */
class GuardListenerTest extends ServerFixture {

	/**
	 * This throws IndexOutOfBoundsException if the player has received no messages, since it reads
	 * index size() - 1.
	 */
	private static String lastMessage(StandInPlayer player) {
		List<String> messages = player.getMessages();
		return messages.get(messages.size() - 1);
	}

	@Test
	void blockedCommandsAreCancelledOnlyOnDuty() {
		StandInPlayer bob = guard("Bob");
		server.say("Bob", "/duty on");
		// Even in upper case and with a trailing s, /HOMES is caught and reported as /home. The
		// cancelled event never reaches the command lookup, so "Unknown command." is not sent.
		server.say("Bob", "/HOMES");
		assertTrue(told(bob, "You cannot use /home while on duty."));
		assertFalse(bob.getMessages().contains("Unknown command."));

		server.say("Bob", "/duty off");
		server.say("Bob", "/home");
		// Off duty, /home gets through to the server, which finds no plug-in command for it.
		assertEquals("Unknown command.", lastMessage(bob));
	}

	@Test
	void onDutyGuardCannotDropItems() {
		StandInPlayer bob = guard("Bob");
		server.say("Bob", "/duty on");
		// The drop is cancelled, so the kit sword stays in slot 0.
		assertTrue(server.drop("Bob", 0));
		assertEquals(Material.DIAMOND_SWORD, bob.getInventory().getItem(0).getType());
		assertTrue(told(bob, "You cannot drop items while on duty."));

		server.say("Bob", "/duty off");
		server.give("Bob", "0", Material.DIRT, 1);
		// Off duty the drop is not cancelled, and the server clears the slot.
		assertFalse(server.drop("Bob", 0));
		assertNull(bob.getInventory().getItem(0));
	}

	@Test
	void onDutyGuardCannotMoveItemsButMayClickEmptySlots() {
		StandInPlayer bob = guard("Bob");
		server.say("Bob", "/duty on");
		assertTrue(server.click("Bob", 0));
		assertTrue(told(bob, "You cannot move items while on duty."));
		int received = bob.getMessages().size();
		// Slot 20 is past the kit, which fills slots 0 to 8, so it is empty. An AIR stack in slot
		// 21 also counts as empty. Neither click is cancelled, and no message is added.
		assertFalse(server.click("Bob", 20));
		server.give("Bob", "21", Material.AIR, 1);
		assertFalse(server.click("Bob", 21));
		assertEquals(received, bob.getMessages().size());

		server.say("Bob", "/duty off");
		server.give("Bob", "0", Material.DIRT, 1);
		assertFalse(server.click("Bob", 0));
	}

	@Test
	void onDutyGuardChatsInYellow() {
		guard("Bob");
		StandInPlayer alice = server.join("Alice");
		server.say("Bob", "/duty on");
		server.say("Bob", "hello");
		assertEquals("<Bob> \u00A7ehello", lastMessage(alice));
		server.say("Bob", "/duty off");
		server.say("Bob", "bye");
		assertEquals("<Bob> bye", lastMessage(alice));
	}

	@Test
	void onDutyKillsAreCounted() {
		StandInPlayer bob = guard("Bob");
		server.join("Alice");
		server.say("Bob", "/duty on");
		// Alice dies with Bob as her killer; the kill counts only while Bob is on duty.
		server.kill("Bob", "Alice");
		assertEquals(1, data(bob).getInt("Kills_On_Duty"));
		server.say("Bob", "/duty off");
		server.kill("Bob", "Alice");
		assertEquals(1, data(bob).getInt("Kills_On_Duty"));
	}

	@Test
	void deathOnDutyGivesTheInventoryBackAndSetsOffDuty() {
		StandInPlayer bob = guard("Bob");
		StandInPlayer alice = server.join("Alice");
		server.give("Bob", "3", Material.DIRT, 5);
		server.say("Bob", "/duty on");

		// die() returns what was dropped. The empty list means nothing left Bob's inventory, while
		// the plugin put his own items back and took the kit away.
		assertTrue(server.die("Bob").isEmpty());
		assertEquals(1, data(bob).getInt("Deaths_On_Duty"));
		assertEquals(Material.DIRT, bob.getInventory().getItem(3).getType());
		assertNull(bob.getInventory().getItem(0));
		assertEquals(20, bob.getMaxHealth());
		assertTrue(BukkitYouGuardTrial.getInstance().getGuardCache().isOffDuty(bob.getUniqueId()));
		// The off-duty broadcast comes after a delay: after 4 ticks it has not been sent, and it
		// arrives on the 5th.
		server.tick(4);
		assertFalse(told(alice, "Bob is now OFF DUTY."));
		server.tick(1);
		assertTrue(told(alice, "Bob is now OFF DUTY."));

		server.respawn("Bob");
		// Off duty, the dirt is the only drop. The server empties slot 3, and the death counter
		// stays at 1.
		assertEquals(1, server.die("Bob").size());
		assertEquals(1, data(bob).getInt("Deaths_On_Duty"));
		assertNull(bob.getInventory().getItem(3));
	}

	@Test
	void guardCannotHitAGuard() {
		StandInPlayer bob = guard("Bob");
		guard("Carl");
		server.join("Alice");
		// The hit is cancelled even while Carl is off duty, but the message is sent only once he
		// is on duty. Alice is not a guard, and her hit goes through.
		assertTrue(server.hit("Bob", "Carl"));
		assertFalse(told(bob, "You cannot damage an on duty Guard."));

		server.say("Carl", "/duty on");
		assertTrue(server.hit("Bob", "Carl"));
		assertTrue(told(bob, "You cannot damage an on duty Guard."));
		assertFalse(server.hit("Bob", "Alice"));
	}

}
