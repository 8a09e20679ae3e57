/*
 * Gives path keys for player inventory data, all with null defaults. The armor and item paths sit
 * under Inventory after a dot and end in an underscore.
 */
package com.elletro.youguardtrial.file.data;

/**
 * Enum PlayerData.
 */
public enum PlayerData implements FileData {

    INVENTORY("Inventory", null),
    INVENTORY_ARMOR("Inventory.Armor_", null),
    INVENTORY_ITEM("Inventory.Item_", null);

    private String path;
    private Object defaultValue;

    PlayerData(String path, Object defaultValue) {
        this.path = path;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public Object getDefault() {
        return defaultValue;
    }

}
