package com.elletro.youguardtrial.file;

import com.elletro.youguardtrial.file.data.FileData;

import java.util.List;

/**
 * Interface YamlFile. Must be implemented on platform specific files that interacts with YAML-based
 * files.
 * <p>
 * Notice that this interface only requires one file for it to work. As there can be more than one
 * file that extends this interface, each file is required to have their own file variable.
 */
public interface YamlFile {
    /**
     * This method will get the class file. The class must return its own file instance, e.g., return
     * data;
     */
    Object getFile();

    String getName();

    /**
     * FileData overloads go by fileData.getPath(); the String overloads take a raw YAML path.
     */
    String getString(FileData fileData);

    /**
     * coloredText selects whether '&' colour codes are translated.
     */
    String getString(FileData fileData, boolean coloredText);

    String getString(String path);

    String getString(String path, boolean coloredText);

    /**
     * List results follow the same path and colour rules as getString.
     */
    List<String> getStringList(FileData fileData);

    List<String> getStringList(FileData fileData, boolean coloredText);

    List<String> getStringList(String path);

    List<String> getStringList(String path, boolean coloredText);

    int getInt(FileData fileData);

    int getInt(String path);

    boolean getBoolean(FileData fileData);

    boolean getBoolean(String path);

    void reloadFile();

    void saveFile();

    void deleteFile();
}
