/*
 * Tests HomeActivity's start-up loading and its offline handling. The first test reads the static
 * lists HomeActivity fills from the backend: four categories with the first selected, four
 * first-page videos and three house ads. The second test starts offline so a no-internet dialog
 * shows, then retries at two stages until videos arrive.
 */
package com.selvivex.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {
    @Test
    public void homeLoadsCategoriesFirstPageAndHouseAds() throws Exception {
        HomeActivity home = startHome();
        assertEquals(4, HomeActivity.datassArrayList.size());
        assertTrue(HomeActivity.datassArrayList.get(0).isSelected());
        assertEquals(4, HomeActivity.updatelistiem.size());
        assertEquals("101", HomeActivity.updatelistiem.get(0).getId());
        assertEquals(3, HomeActivity.adsList.size());
        assertEquals(View.VISIBLE, home.iv_offers.getVisibility());
        assertFalse(home.ads_name_setting.getText().toString().isEmpty());
    }

    @Test
    public void offlineShowsNoInternetDialogWhoseRetryLoads() throws Exception {
        setOnline(false);
        // The list is static and can keep items from earlier tests, so it is cleared for the final
        // wait to mean anything.
        HomeActivity.updatelistiem.clear();
        Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        setOnline(true);
        dialog.findViewById(R.id.tryagain).performClick();
        assertFalse(dialog.isShowing());
        setOnline(false); // offline again before the categories come in: their first page waits
        // The second dialog must be a new one. The 20 s limit covers the category load that comes
        // before it.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing(), 20000));
        Dialog videos = ShadowDialog.getLatestDialog();
        setOnline(true);
        videos.findViewById(R.id.tryagain).performClick();
        assertFalse(videos.isShowing());
        // The last retry fills the video list.
        assertTrue(Host.idleUntil(() -> !HomeActivity.updatelistiem.isEmpty(), 20000));
    }
}
