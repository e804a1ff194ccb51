package com.selvivex.shortvideoapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.clicklisteners.ExitAffinityClickListener;
import app.clicklisteners.ExitBackClickListener;

import com.selvivex.shortvideoapp.R;

/**
 * Asks before leaving: exit closes the whole app, back returns to the home screen.
 */
public class Exit_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btn_exit).setOnClickListener(new ExitAffinityClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new ExitBackClickListener(this));
    }
}
