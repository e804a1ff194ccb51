/*
 * Runs the app the way a launcher would, inside Robolectric. The host side is started first with
 * the stub media folder. The manifest's launch activity is then resolved and shown. After that it
 * waits for the static feed and ad lists of HomeActivity to fill and prints their sizes, the
 * backend URL and MYSECRET. Finally it walks the window for shown texts and renders the decor view
 * into a PNG.
 */
package com.selvivex.shortvideoapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -Plaunch test): the host's part, then the app's LAUNCHER activity; prints the
 * visible texts once the home screen has loaded and writes a PNG of it. Clicks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostLauncher {
    @Test
    public void launch() throws Exception {
        // The host is started before the activity is built, so the backend exists when the home
        // screen first loads.
        Host.start(new File("stubs/backend/media"));
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest, so whichever activity is declared as launcher is started;
        // with none declared, this is null and the next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets laid out and can be drawn later.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // False means the 20000 limit passed first; the rest still runs and reports what was
        // loaded.
        boolean loaded = Host.idleUntil(() -> !HomeActivity.updatelistiem.isEmpty()
                && !HomeActivity.adsList.isEmpty(), 20000);
        System.out.println("LAUNCH " + cls.getName() + " backend=" + Host.backend.baseUrl()
                + " loaded=" + loaded + " categories=" + HomeActivity.datassArrayList.size()
                + " videos=" + HomeActivity.updatelistiem.size() + " ads=" + HomeActivity.adsList.size()
                + " MYSECRET=" + SnackVideoApp.MYSECRET);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Uses the size from layout; a zero width or height would make createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The launch.png system property overrides the default output path.
        String out = System.getProperty("launch.png", "target/launch.png");
        try (FileOutputStream o = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("LAUNCH screenshot=" + out + " " + bmp.getWidth() + "x" + bmp.getHeight());
    }

    private static void printTexts(View v) {
        // isShown is false if this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped; buttons count as TextViews and print their labels.
        if (!v.isShown()) return;
        if (v instanceof TextView) System.out.println("TEXT " + ((TextView) v).getText());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
