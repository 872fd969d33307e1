// Plain stand-in for the AdMob SDK entry point (the ad service is not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    /**
     * Child-directed starts at 0; AdMob starts unspecified, -1.
     */
    private static RequestConfiguration configuration = new RequestConfiguration(0, "");

    /**
     * Initialises the SDK, then calls onDone when one is given.
     */
    public static void b(Context context, Runnable onDone) {
        Log.i("MobileAds", "Mobile Ads SDK initialised");
        if (onDone != null) onDone.run();
    }

    public static RequestConfiguration a() {
        return configuration;
    }

    public static void c(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
        Log.i("MobileAds", "request configuration: child-directed " + configuration.childDirected
                + ", max content rating " + configuration.maxContentRating);
    }
}
