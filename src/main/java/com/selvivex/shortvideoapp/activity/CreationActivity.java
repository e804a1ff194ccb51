package com.selvivex.shortvideoapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicklisteners.CreationBackClickListener;
import app.clicklisteners.CreationCloseClickListener;

import com.selvivex.shortvideoapp.R;
import com.selvivex.shortvideoapp.adapter.MyCreationAdapter;
import com.selvivex.shortvideoapp.interfaces.checkSize;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The videos saved from the status feed. The list is read again on every resume, so a video
 * deleted in FullVideoCreationActivity is gone on return.
 */
public class CreationActivity extends AppCompatActivity implements checkSize {
    public RecyclerView rv_creation;
    public TextView tv_nofile;
    public MyCreationAdapter adapter;
    public ArrayList<String> videosList = new ArrayList<>();

    /**
     * The folder Watch_Videos_Adapter saves into, created here when missing.
     */
    public static String getSavedExternalDirectoryPath(Context context) {
        File dir = new File("/storage/emulated/0/Likely");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        findViewById(R.id.iv_back).setOnClickListener(new CreationBackClickListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new CreationCloseClickListener(this));
        tv_nofile = findViewById(R.id.tv_nofile);
        rv_creation = findViewById(R.id.rv_creation);
        rv_creation.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter removes deleted rows from this same list.
        adapter = new MyCreationAdapter(this, videosList, this);
        rv_creation.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadVideos();
    }

    public void loadVideos() {
        videosList.clear();
        File[] files = new File(getSavedExternalDirectoryPath(this)).listFiles();
        if (files != null) {
            // Newest first
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Only finished videos: a download in progress has another name
                if (file.isFile() && file.getName().endsWith(".mp4")) {
                    videosList.add(file.getPath());
                }
            }
        }
        adapter.notifyDataSetChanged();
        onCall();
    }

    @Override
    public void onCall() {
        tv_nofile.setVisibility(videosList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
