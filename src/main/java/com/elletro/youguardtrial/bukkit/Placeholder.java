/*
 * Named tokens in message templates, with literal text replacement and an is/are choice.
 */
package com.elletro.youguardtrial.bukkit;

public enum Placeholder {
	
	PERMISSION("{permission}"), USED_COMMAND("{used_command}"),
	SUGGESTED_COMMAND("{suggested_command}"), PLAYER("{player}"),
	SETTER("{setter}"), SETTEE("{settee}"),
	MESSAGE("{message}"), WORD_IS_OR_WORD_ARE("{word_is|word_are}");
	
	private String placeholder;
	
	private Placeholder(String placeholder) {
		this.placeholder = placeholder; 
	}
	
	public String getPlaceholder() { return placeholder; }
	
	/**
	 * String.replace swaps every literal occurrence of the token, and a template without the token
	 * is returned unchanged.
	 */
	public String replace(String message, String value) { return message.replace(getPlaceholder(), value); }
	
	/**
	 * "you" in any case gives "are", and any other value gives "is". For example, "you" makes the
	 * template read "you are", and "Steve" makes it read "Steve is".
	 */
	public static String replaceWordIsOrWordAre(String message, String value) {
		String placeholder = WORD_IS_OR_WORD_ARE.getPlaceholder();
		if(value.equalsIgnoreCase("you")) { message = message.replace(placeholder, "are"); }
		else { message = message.replace(placeholder, "is"); }
		return message;
	}

}
