package com.selvivex.shortvideoapp.gallery;

import java.util.HashMap;

public class Function {

    /**
     * One MediaStore row as a map, so equal rows compare equal.
     */
    public static HashMap<String, String> mappingInbox(String album, String path, String timestamp, String time, String duration) {
        HashMap<String, String> map = new HashMap<>();
        map.put("album", album);
        map.put("path", path);
        map.put("timestamp", timestamp);
        map.put("date", time);
        map.put("duration", duration);
        return map;
    }
}
