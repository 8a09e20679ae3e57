/*
 * Walks every UUID in the guard cache's on-duty set and then its off-duty set, wraps each in a new
 * BukkitPlayerFile and passes it to the cache's uncache method; getDelay and getRepeat both return
 * 6000.
 */
package com.elletro.youguardtrial.bukkit.task;

import com.elletro.youguardtrial.Task;
import com.elletro.youguardtrial.bukkit.file.BukkitPlayerFile;
import com.elletro.youguardtrial.bukkit.helper.BukkitHelper;

import java.util.UUID;

/**
 * Task GuardCacheToFileTask.
 */
public class GuardCacheToFileTask extends BukkitHelper implements Task {

    @Override
    public void run() {
        // Each UUID gets a fresh BukkitPlayerFile, so no file object is kept between runs.
        for (UUID uuid : getGuardCache().getOnDuty()) {
            BukkitPlayerFile playerFile = new BukkitPlayerFile(uuid);
            getGuardCache().uncache(playerFile);
        }
        for (UUID uuid : getGuardCache().getOffDuty()) {
            BukkitPlayerFile playerFile = new BukkitPlayerFile(uuid);
            getGuardCache().uncache(playerFile);
        }
    }

    @Override
    public int getDelay() {
        return 6000;
    }

    @Override
    public int getRepeat() {
        return 6000;
    }

}
