/*
 * Runs /youguard and its help and reload subcommands from players and from the console. The checks
 * cover the exact messages sent, the permission gate on each subcommand, and the potion that
 * reload puts in a player's inventory.
 */
package com.elletro.youguardtrial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletro.standin.StandInPlayer;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

/**
 * /youguard, /youguard help, /youguard reload and its wrong forms.
 */
class YouGuardCommandTest extends ServerFixture {

	@Test
	void infoShowsNameVersionAuthorAndSite() {
		// The whole console list is compared, so the plugin must send nothing else to the console
		// from loading through this command.
		server.console("youguard");
		assertEquals(Arrays.asList("[YouGuard] YouGuard Trial " + plugin.getDescription().getVersion(),
				"[YouGuard] Developed by PluginAuthor", "[YouGuard] plugin-author.example"),
				messages(server.getConsoleMessages()));
		assertEquals("1.0", plugin.getDescription().getVersion());
	}

	@Test
	void helpShowsTheGuideOnlyWithItsNode() {
		StandInPlayer alice = server.join("Alice");
		server.say("Alice", "/youguard help");
		// Alice is not op yet is shown help, so the help node must default to true for non-ops;
		// the guide is 12 lines.
		assertEquals(12, alice.getMessages().size());
		assertTrue(told(alice, "/duty all off - Toggle all duty off"));

		server.perm("Alice", "-youguard.commands.help");
		// A "-" node overrides the declared default. The refusal is the only new message, making
		// 13.
		server.say("Alice", "/youguard help");
		assertEquals(13, alice.getMessages().size());
		assertTrue(told(alice, "You do not have the youguard.commands.help permission."));
	}

	@Test
	void reloadGivesThePotionAndSaysThereAreNoFiles() {
		StandInPlayer bob = guard("Bob");
		server.give("Bob", "0", Material.IRON_SWORD, 1);
		server.say("Bob", "/youguard reload");
		ItemStack potion = bob.getInventory().getItem(0);
		assertEquals(Material.POTION, potion.getType());
		// The potion lands in slot 0 and the iron sword given there now sits in slot 1.
		assertEquals(Material.IRON_SWORD, bob.getInventory().getItem(1).getType());
		// Here the potion's extended flag is false and its upgraded flag is true.
		assertEquals(new PotionData(PotionType.INSTANT_HEAL, false, true), ((PotionMeta) potion.getItemMeta()).getBasePotionData());
		assertTrue(told(bob, "There aren't any files to reload on YouGuard Trial."));

		// From the console, reload sends the same message and has no inventory to give a potion
		// to.
		server.console("youguard reload");
		assertTrue(messages(server.getConsoleMessages()).contains("[YouGuard] There aren't any files to reload on YouGuard Trial."));

		StandInPlayer alice = server.join("Alice");
		server.say("Alice", "/youguard reload");
		assertNull(alice.getInventory().getItem(0));
		assertTrue(told(alice, "You do not have the youguard.commands.reload permission."));
		assertFalse(told(alice, "There aren't any files to reload on YouGuard Trial."));
	}

	@Test
	void otherWordsAreAnInvalidCommand() {
		// An unknown word and an extra word after help are both rejected, and each reply quotes
		// the whole line as typed.
		server.console("youguard foo");
		server.console("youguard help me");
		assertEquals(Arrays.asList(
				"[YouGuard] /youguard foo is an invalid command. Did you mean /youguard [help | reload]?",
				"[YouGuard] /youguard help me is an invalid command. Did you mean /youguard [help | reload]?"),
				messages(server.getConsoleMessages()));
	}

}
