/*
 * Lists the guard inventory kit entries as configuration keys paired with default values, returned
 * through getPath and getDefault. The item keys are numbered Item_0 to Item_8 under one shared
 * section.
 */
package com.elletro.youguardtrial.bukkit.guard.kit.data;

public enum GuardInventoryKitData implements GuardKitData {

    /**
     * PATH names the parent section that holds the numbered item keys rather than a single item,
     * which is why its default is null; anything reading getDefault must allow for null on this
     * constant.
     */
    PATH            ("Kit.Guard.Inventory",             null),
    SWORD           ("Kit.Guard.Inventory.Item_0",      "Sword"),
    AXE             ("Kit.Guard.Inventory.Item_1",      "Axe"),
    BOW             ("Kit.Guard.Inventory.Item_2",      "Bow"),
    ARROW           ("Kit.Guard.Inventory.Item_3",      "Arrow"),
    STRENGTH        ("Kit.Guard.Inventory.Item_4",      "Potion of Strength"),
    SPEED           ("Kit.Guard.Inventory.Item_5",      "Potion of Swiftness"),
    INSTANT_HEALTH  ("Kit.Guard.Inventory.Item_6",      "Potion of Instant Health"),
    GOLDEN_APPLE    ("Kit.Guard.Inventory.Item_7",      "Golden Apple"),
    STEAK           ("Kit.Guard.Inventory.Item_8",      "Steak");

    private String path;
    private Object defaultValue;

    GuardInventoryKitData(String path, Object defaultValue){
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
