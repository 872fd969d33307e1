// Plain stand-in for AdMob's banner size (the ad service is not rebuilt here). Its own rule: the
// height is 15% of the width, at least 50 dp and at most 90 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int widthDp;
    private final int heightDp;

    private AdSize(int widthDp) {
        this.widthDp = widthDp;
        // Context plays no part here; AdMob uses the device to pick the height.
        this.heightDp = Math.max(50, Math.min(90, widthDp * 15 / 100));
    }

    /**
     * The banner size for the full screen width given.
     */
    public static AdSize d(Context context, int widthDp) {
        return new AdSize(widthDp);
    }

    /**
     * The banner size for a part of the screen width.
     */
    public static AdSize c(Context context, int widthDp) {
        return new AdSize(widthDp);
    }

    /**
     * The height in pixels.
     */
    public int b(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }

    int widthPixels(Context context) {
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }
}
