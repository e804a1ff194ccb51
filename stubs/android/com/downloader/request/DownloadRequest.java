// Stand-in for PRDownloader's DownloadRequest: downloads url into dirPath/fileName over HTTP on its
// own thread and reports progress, completion or failure on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    /** Starts the download and returns its id, the same for the same url, folder and file name. */
    public int start(OnDownloadListener onDownloadListener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            if (download(mainHandler)) {
                mainHandler.post(onDownloadListener::onDownloadComplete);
            } else {
                mainHandler.post(() -> onDownloadListener.onError(new Error()));
            }
        }).start();
        return (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    /** Writes to a ".temp" file first, so the target appears only once it is whole. */
    private boolean download(Handler mainHandler) {
        File file = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            long totalBytes = connection.getContentLengthLong();
            long currentBytes = 0;
            new File(dirPath).mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    currentBytes += read;
                    // Progress is told only when the total is known (-1 when the server sends no length).
                    if (onProgressListener != null && totalBytes > 0) {
                        Progress progress = new Progress(currentBytes, totalBytes);
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            return temp.renameTo(file);
        } catch (IOException e) {
            temp.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
