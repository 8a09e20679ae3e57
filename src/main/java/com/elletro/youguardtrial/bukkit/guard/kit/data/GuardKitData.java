/*
 * Groups the guard kit enums under FileData, whose getPath and getDefault they override.
 */
package com.elletro.youguardtrial.bukkit.guard.kit.data;

import com.elletro.youguardtrial.file.data.FileData;

public interface GuardKitData extends FileData{

}
