/*
 * Reports a tap on a media item, passing its album, the full media list and the tapped item's
 * position.
 */
package com.selvivex.shortvideoapp.interfaces;

import com.selvivex.shortvideoapp.gallery.Album;
import com.selvivex.shortvideoapp.gallery.Media;

import java.util.ArrayList;

public interface MediaClickListener {

    void onMediaClick(Album data, ArrayList<Media> allMedia, int position);

}
