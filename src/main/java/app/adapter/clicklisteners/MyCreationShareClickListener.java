package app.adapter.clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.selvivex.shortvideoapp.adapter.MyCreationAdapter;
import com.selvivex.shortvideoapp.moreutils.SnakeUtils;

import java.io.File;

import app.util.StringHelper;

public final class MyCreationShareClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;

    public MyCreationShareClickListener(MyCreationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        MyCreationAdapter adapter = this.adapter;
        // Shares SnakeUtils.path, not this row's video. The authority must match the FileProvider
        // declared as package name plus ".fileprovider". getUriForFile throws if the file lies
        // outside that provider's paths.
        Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".fileprovider",
                new File(SnakeUtils.path));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The text extra adds a store link built from this app's package name.
        intent.putExtra("android.intent.extra.TEXT", StringHelper.builderOfBoth("\nGet more videos from this app, Install Now\n\n", "https://play.google.com/store/apps/details?id=")
                .append(adapter.context.getPackageName()).append("\n\n").toString());
        adapter.context.startActivity(intent);
    }
}
