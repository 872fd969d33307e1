// Plain stand-in for AdMob's full-screen ad callback (the ad service is not rebuilt here).
package com.google.android.gms.ads;

/**
 * AdMob's callback also has onAdClicked.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
