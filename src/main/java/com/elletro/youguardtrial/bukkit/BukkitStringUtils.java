/*
 * Bukkit chat formatting that turns &-codes into colours and prefixes messages with the plugin
 * tag.
 */
package com.elletro.youguardtrial.bukkit;

import com.elletro.youguardtrial.StringUtils;

import org.bukkit.ChatColor;

public class BukkitStringUtils extends StringUtils {
	
	private static String prefix = "&8[&9YouGuard&8]&r ";
	
	public static String color(String stringToColor) {
		return ChatColor.translateAlternateColorCodes('&', stringToColor);
	}
	
	/**
	 * The prefix is added before colouring, so &-codes in both the prefix and the message are
	 * translated.
	 */
	public static String formatMessage(String message) {
		return color(prefix + message);
	}

}
