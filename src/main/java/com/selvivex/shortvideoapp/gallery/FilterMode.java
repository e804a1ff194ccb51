/*
 * Filter choice for the gallery, with ALL as its only constant.
 */
package com.selvivex.shortvideoapp.gallery;

public enum FilterMode {
    ALL
}
