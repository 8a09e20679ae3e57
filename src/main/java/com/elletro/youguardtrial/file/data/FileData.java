/*
 * Each data enum implements this to pair a path with a default.
 */
package com.elletro.youguardtrial.file.data;

/**
 * Interface FileData.
 */
public interface FileData {
    String getPath();

    Object getDefault();
}
