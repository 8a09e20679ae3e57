/*
 * Text helpers for building chat messages from command arguments and names.
 */
package com.elletro.youguardtrial;

public class StringUtils {

    /**
     * Joins words with single spaces, and trim() removes the trailing one. An empty array gives
     * "", and {"go", "home"} gives "go home".
     */
    public static String buildString(String[] args) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String word : args) {
            stringBuilder.append(word);
            stringBuilder.append(" ");
        }
        return stringBuilder.toString().trim();
    }
	
	public static String upperCaseFirst(String string) {
		if (string == null) { return null; }
	    
		int length = string.length();
	    
		// An empty string has no first character to capitalise, so it is returned as is. "duty"
		// becomes "Duty".
		if (length == 0) { return string; }
	    
		String first = string.substring(0, 1).toUpperCase();
		String rest = string.substring(1, length);
	    
		return first + rest;
	}
	
	/**
	 * Gives an "s" suffix for every amount but 1, so 0 and 2 both give "s".
	 */
	public static String singularOrPlural(int amount) {
		return amount == 1 ? "" : "s";
	}
	
    /**
     * The check is case-sensitive: "James" becomes "James'", and "Alex" becomes "Alex's".
     */
    public static String apostrophize(String name) {
    	String suffix = "";
    	if(name.endsWith("s")) { suffix = "'"; }
    	else { suffix = "'s"; }
    	return name + suffix;
    }

}
