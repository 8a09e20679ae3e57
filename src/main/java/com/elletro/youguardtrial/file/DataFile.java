package com.elletro.youguardtrial.file;

/**
 * Interface DataFile. Must be implemented on platform specific files that uses enums such as
 * ConfigData as a part of its file filling.
 */
public interface DataFile extends YamlFile {
    /**
     * Fills the file from the defaults of its FileData enum, as the interface note describes.
     */
    void addDefaults();

    void cache();
}
