// Stand-in for Facebook Audience Network's AudienceNetworkAds: no ad network here, so initializing does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
