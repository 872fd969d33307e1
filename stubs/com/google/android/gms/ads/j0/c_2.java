// Plain stand-in for AdMob's rewarded ad (the ad service is not rebuilt here): showing it
// reports shown and impression, grants the reward, then reports dismissal, with no screen.
package com.google.android.gms.ads.j0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.q;

public class c_2 {
    private FullScreenContentCallback callback;

    /**
     * Loads a rewarded ad.
     */
    public static void b(Context context, String adUnitId, AdRequest request, d_2 loadCallback) {
        request.load(adUnitId, () -> loadCallback.b(new c_2()), loadCallback::a);
    }

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the ad.
     */
    public void d(Activity activity, q rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            // Always rewards; AdMob rewards only a watched ad.
            rewardListener.a(new b_2());
            callback.onAdDismissedFullScreenContent();
        });
    }
}
