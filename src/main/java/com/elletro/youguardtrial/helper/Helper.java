/*
 * Requires implementers to expose the plugin instance and the shared guard cache.
 */
package com.elletro.youguardtrial.helper;

import com.elletro.youguardtrial.GuardCache;
import com.elletro.youguardtrial.YouGuardTrial;

/**
 * Interface Helper.
 */
public interface Helper {
    YouGuardTrial getInstance();

    GuardCache getGuardCache();
}
