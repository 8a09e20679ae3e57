/*
 * Lists the configuration settings as FileData entries, each pairing a path key with a default
 * whose runtime type is Boolean, Integer, String or List. The is-methods classify an entry by that
 * default's type, so a caller can choose a matching typed read.
 */
package com.elletro.youguardtrial.file.data;

import java.util.Arrays;
import java.util.List;

/**
 * Enum ConfigData.
 */
public enum ConfigData implements FileData {
    ANNOUNCE_ON_DUTY("Announce_On_Duty", true),
    ANNOUNCE_OFF_DUTY("Announce_Off_Duty", true),
    CAN_DROP_ITEMS_ON_DUTY("Can_Drop_Items_On_Duty", false),
    CAN_MOVE_ITEMS_ON_DUTY("Can_Move_Items_On_Duty", false),
    CAN_GUARD_DAMAGE_ON_DUTY_GUARD("Can_Guard_Damage_On_Duty_Guard", false),
    CAN_GUARD_DAMAGE_OFF_DUTY_GUARD("Can_Guard_Damage_Off_Duty_Guard", true),
    FORCE_OFF_DUTY_WHEN_LEAVE_ON_DUTY("Force_Off_Duty_When_Leave_On_Duty", true),
    FORCE_OFF_DUTY_WHEN_DEATH_ON_DUTY("Force_Off_Duty_When_Death_On_Duty", true),
    DROP_ITEMS_WHEN_DEATH_ON_DUTY("Drop_Items_When_Death_On_Duty", false),
    MAX_HEARTS_ON_DUTY("Max_Hearts_On_Duty", 20),
    MAX_HEARTS_OFF_DUTY("Max_Hearts_Off_Duty", 10),
    /**
     * The path names minutes, but the default is a plain 5 and nothing here converts it.
     */
    CACHE_TO_FILE_SAVE_REPEAT("Cache_To_File_Save_Repeat_In_Minutes", 5),
    CHAT_COLOR_ON_DUTY("Chat_Color_On_Duty", "&e"),
    /**
     * Arrays.asList yields a List, so isList is true for this entry.
     */
    BLOCKED_COMMANDS_ON_DUTY("Blocked_Commands_On_Duty", Arrays.asList("home"));

    private String path;
    private Object defaultValue;

    ConfigData(String path, Object defaultValue) {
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

    /**
     * CHAT_COLOR_ON_DUTY has a String default "&e", so isBoolean, isList and isInt all return
     * false for it.
     */
    public boolean isBoolean() {
        return getDefault() instanceof Boolean;
    }

    public boolean isList() {
        return getDefault() instanceof List<?>;
    }

    public boolean isInt() {
        return getDefault() instanceof Integer;
    }
}
