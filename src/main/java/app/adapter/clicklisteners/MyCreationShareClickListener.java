/*
 * Shares one saved video: the row's file path is turned into a content Uri through FileProvider
 * and sent, with a promotional text, in a SEND intent started from the adapter's context.
 */
package app.adapter.clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.selvivex.shortvideoapp.adapter.MyCreationAdapter;

import java.io.File;

import app.util.StringHelper;

public final class MyCreationShareClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final int position;

    public MyCreationShareClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Shares this row's video. The authority must match the FileProvider
        // declared as package name plus ".fileprovider". getUriForFile throws if the file lies
        // outside that provider's paths.
        Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".fileprovider",
                new File(adapter.videosList.get(position)));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The text is the install message and store listing address built through StringHelper,
        // with the package name and two newlines appended, so it always names the running app's
        // own package.
        intent.putExtra("android.intent.extra.TEXT", StringHelper.builderOfBoth("\nGet more videos from this app, Install Now\n\n", "https://play.google.com/store/apps/details?id=")
                .append(adapter.context.getPackageName()).append("\n\n").toString());
        adapter.context.startActivity(intent);
    }
}
