/*
 * Enumerates the four guard armor pieces, each pairing a configuration key under Kit.Guard.Armor
 * with a default value, and exposes both through getPath and getDefault so every armor entry can
 * be handled alike.
 */
package com.elletro.youguardtrial.bukkit.guard.kit.data;

public enum GuardArmorKitData implements GuardKitData {

    HELMET      ("Kit.Guard.Armor.Helmet",              "Helmet"),
    CHESTPLATE  ("Kit.Guard.Armor.Chestplate",          "Chestplate"),
    LEGGINGS    ("Kit.Guard.Armor.Leggings",            "Leggings"),
    BOOTS       ("Kit.Guard.Armor.Boots",               "Boots");

    /**
     * Both fields are set once by the constructor and only read afterwards.
     */
    private String path;
    private Object defaultValue;

    GuardArmorKitData(String path, Object defaultValue){
        this.path = path;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getPath(){
        return path;
    }

    @Override
    public Object getDefault(){
        return defaultValue;
    }

}
