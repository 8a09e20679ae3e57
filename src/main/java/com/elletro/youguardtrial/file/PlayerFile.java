/*
 * Extends DataFile with per-player operations: checking the file exists, saving, loading and
 * clearing an inventory, setting and reading on or off duty, counters for times, kills and deaths
 * on duty, and inventory path getters with per-slot overloads.
 */
package com.elletro.youguardtrial.file;

/**
 * Interface PlayerFile.
 */
public interface PlayerFile extends DataFile {
    boolean exists();

    void saveInventory();

    void loadInventory();

    void clearInventory();

    void setOnDuty();

    boolean isOnDuty();

    void setOffDuty();

    boolean isOffDuty();

    int getTimesOnDuty();

    void setTimesOnDuty(int timesOnDuty);

    int getKillsOnDuty();

    void setKillsOnDuty(int killsOnDuty);

    int getDeathsOnDuty();

    void setDeathsOnDuty(int deathsOnDuty);

    /*
     * Necessary methods for inventory.
     */

    String getInventoryPath();

    String getInventoryArmorPath();

    String getInventoryArmorPath(int slot);

    String getInventoryItemPath();

    String getInventoryItemPath(int slot);
}
