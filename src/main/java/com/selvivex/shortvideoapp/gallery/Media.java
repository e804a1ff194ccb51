package com.selvivex.shortvideoapp.gallery;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;
import com.selvivex.shortvideoapp.interfaces.TimelineItem;

import java.io.File;

/**
 * One video file of the timeline, with its duration in milliseconds as MediaStore gives it.
 */
public class Media implements TimelineItem {
    private final File file;
    private final String duration;

    public Media(File file, String duration) {
        this.file = file;
        this.duration = duration;
    }

    public String getPath() {
        return file.getPath();
    }

    public String getDuration() {
        return duration;
    }

    public long getDateModified() {
        return file.lastModified();
    }

    /**
     * Changes when the file is rewritten, so Glide does not show a stale cached thumbnail.
     */
    public Key getSignature() {
        return new ObjectKey(getPath() + getDateModified());
    }

    // Any type other than the header's 101 gets a media row.
    @Override
    public int getTimelineType() {
        return 102;
    }

    @Override
    public int getViewType() {
        return 102;
    }
}
