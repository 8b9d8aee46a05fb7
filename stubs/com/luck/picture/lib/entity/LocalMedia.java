/*
 * Stand-in for the picture selector's media bean (the served selector brings an R class that
 * clashes with a first-commit file): one picked file.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
