/*
 * Plain holder pairing an album's path with its display name.
 */
package com.selvivex.shortvideoapp.gallery;

public class Album {
    public String path;
    public String name;

    public Album(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
