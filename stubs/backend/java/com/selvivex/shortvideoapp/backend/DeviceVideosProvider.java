// Host stand-in for the device's MediaStore: answers the "media" authority with the MP4 files of
// one folder (video rows, media_type 3), their folder as bucket, mtime and duration read from the
// file's mvhd box, in date_modified order when the query asks for it. Registered by the start and the
// tests only.
package com.selvivex.shortvideoapp.backend;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

public class DeviceVideosProvider extends ContentProvider {
    public static File folder;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        File[] files = "external".equals(uri.getPathSegments().get(0)) && folder != null
                ? folder.listFiles((dir, name) -> name.endsWith(".mp4")) : new File[0];
        if (sort != null && sort.startsWith("date_modified")) {
            Comparator<File> byDate = Comparator.comparingLong((File f) -> f.lastModified() / 1000);
            Arrays.sort(files, sort.endsWith("DESC") ? byDate.reversed() : byDate);
        }
        long id = 0;
        for (File f : files) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": row[i] = ++id; break;
                    case "_data": row[i] = f.getAbsolutePath(); break;
                    case "bucket_display_name": row[i] = folder.getName(); break;
                    case "duration": row[i] = String.valueOf(durationMs(f)); break;
                    case "date_modified": row[i] = String.valueOf(f.lastModified() / 1000); break;
                    case "media_type": row[i] = 3; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** Duration in ms from the movie header: timescale and duration after version, flags and times. */
    static long durationMs(File f) {
        try {
            byte[] b = Files.readAllBytes(f.toPath());
            for (int i = 4; i + 32 < b.length; i++) {
                if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                    ByteBuffer buf = ByteBuffer.wrap(b, i + 4, b.length - i - 4);
                    boolean v1 = buf.get() == 1;
                    buf.position(buf.position() + 3 + (v1 ? 16 : 8));
                    long scale = buf.getInt() & 0xffffffffL;
                    long duration = v1 ? buf.getLong() : buf.getInt() & 0xffffffffL;
                    return duration * 1000 / scale;
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
