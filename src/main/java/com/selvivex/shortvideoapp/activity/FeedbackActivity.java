/*
 * Feedback screen. onCreate wires the back and send buttons to listener objects, and the send
 * listener calls sendFeedback. sendFeedback checks the typed text and passes it to a mail app
 * through a chooser titled "Send feedback".
 */
package com.selvivex.shortvideoapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.clicklisteners.FeedbackBackClickListener;
import app.clicklisteners.FeedbackSendClickListener;

import com.selvivex.shortvideoapp.R;

public class FeedbackActivity extends AppCompatActivity {
    /**
     * Read only when send is pressed, never while the user types.
     */
    public EditText et_feedback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        et_feedback = findViewById(R.id.et_feedback);
        findViewById(R.id.iv_back).setOnClickListener(new FeedbackBackClickListener(this));
        findViewById(R.id.btn_send).setOnClickListener(new FeedbackSendClickListener(this));
    }

    /**
     * Hands the typed text to a mail app; empty text is refused.
     */
    public void sendFeedback() {
        // Trimmed so that input made only of spaces counts as empty and is refused with a toast.
        String feedback = et_feedback.getText().toString().trim();
        if (feedback.isEmpty()) {
            Toast.makeText(this, "Please enter feedback", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_SENDTO with a bare mailto URI limits the choice to apps that handle mail
        // addresses; no recipient is filled in, so the user enters one.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // The subject carries the app name from resources, so mails from different apps can be
        // told apart.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, feedback);
        startActivity(Intent.createChooser(intent, "Send feedback"));
    }
}
