package com.selvivex.shortvideoapp.moreutils;

public class SnakeUtils {
    /**
     * Intent extra key holding the path of the video FullVideoCreationActivity plays.
     */
    public static final String SAVED_FILE_PATH = "saved_file_path";
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * Path of the saved video last bound by MyCreationAdapter.
     */
    public static String path;
}
