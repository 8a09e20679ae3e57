/*
 * Checks helpers that need no server. The checks cover how PotionInfo names map to a PotionType
 * and to extended and upgraded flags, how Placeholder fills its is/are and player tokens, and
 * StringUtils' joining, capitalising, plural and possessive rules.
 */
package com.elletro.youguardtrial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletro.youguardtrial.bukkit.Placeholder;
import com.elletro.youguardtrial.bukkit.PotionInfo;

import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

/**
 * PotionInfo's mapping, Placeholder's is/are and StringUtils, which the kit and messages rest on.
 */
class TextAndPotionRulesTest {

	@Test
	void potionInfoMapsEveryNameToATypeAndFlags() {
		for (PotionInfo info : PotionInfo.values()) {
			// The constant's name is the failure message, so a missing mapping names the entry at
			// fault.
			assertNotNull(info.getType(), info.name());
		}
		// Names that differ from Bukkit's are mapped: REGENERATION to REGEN, LEAPING to JUMP,
		// INSTANT_HEALTH to INSTANT_HEAL.
		assertEquals(PotionType.REGEN, PotionInfo.REGENERATION_I_SPLASH.getType());
		assertEquals(PotionType.JUMP, PotionInfo.LEAPING_II_DRINKABLE.getType());
		assertEquals(PotionType.INSTANT_HEAL, PotionInfo.INSTANT_HEALTH_II_DRINKABLE.getType());
		assertEquals(PotionType.INSTANT_DAMAGE, PotionInfo.INSTANT_DAMAGE_I_DRINKABLE.getType());
		assertTrue(PotionInfo.SPEED_I_DRINKABLE_EXTENDED.isExtended());
		assertFalse(PotionInfo.SPEED_I_DRINKABLE_EXTENDED.isUpgraded());
		assertTrue(PotionInfo.NIGHT_VISION_II.isUpgraded());
		assertFalse(PotionInfo.STRENGTH_II_SPLASH.isExtended());
	}

	@Test
	void placeholdersReplaceEveryTokenAndYouTakesAre() {
		String message = "{player} {word_is|word_are} here; {player} {word_is|word_are} ready";
		// "YOU" selects "are" and any other subject selects "is". Every occurrence is replaced,
		// and {player} is left alone.
		assertEquals("{player} are here; {player} are ready", Placeholder.replaceWordIsOrWordAre(message, "YOU"));
		assertEquals("{player} is here; {player} is ready", Placeholder.replaceWordIsOrWordAre(message, "Everyone"));
		// PLAYER.replace fills every {player} and leaves the is/are tokens untouched.
		assertEquals("Bob {word_is|word_are} here; Bob {word_is|word_are} ready", Placeholder.PLAYER.replace(message, "Bob"));
	}

	@Test
	void stringUtilsJoinCapitaliseCountAndApostrophize() {
		// Words are joined with single spaces; an empty array gives an empty string.
		assertEquals("/duty all on", StringUtils.buildString(new String[] { "/duty", "all", "on" }));
		assertEquals("", StringUtils.buildString(new String[0]));
		// Only the first letter changes, so "hELLO" keeps its upper-case tail as "HELLO". An empty
		// string comes back empty and null comes back null.
		assertEquals("HELLO", StringUtils.upperCaseFirst("hELLO"));
		assertEquals("", StringUtils.upperCaseFirst(""));
		assertNull(StringUtils.upperCaseFirst(null));
		// A count of 1 gives no suffix and 0 gives "s", so zero reads as plural.
		assertEquals("", StringUtils.singularOrPlural(1));
		assertEquals("s", StringUtils.singularOrPlural(0));
		// A name ending in s takes only an apostrophe; other names take 's.
		assertEquals("James'", StringUtils.apostrophize("James"));
		assertEquals("Bob's", StringUtils.apostrophize("Bob"));
	}

}
