/*
 * Gives each replaceable word a capitalised path key and a lower-case String default, for example
 * path Is with default is and path Everyone with default everyone.
 */
package com.elletro.youguardtrial.file.data;

/**
 * Enum WordData.
 */
public enum WordData implements FileData {
    YOU("You", "you"),
    YOURSELF("Yourself", "yourself"),
    THEIRSELF("Theirself", "theirself"),
    IS("Is", "is"),
    ARE("Are", "are"),
    EVERYONE("Everyone", "everyone");

    private String path;
    private Object defaultValue;

    WordData(String path, Object defaultValue) {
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
