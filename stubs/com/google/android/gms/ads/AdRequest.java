// Plain stand-in for AdMob's ad request (the ad service is not rebuilt here).
package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {

    /**
     * Answers a load later on the main thread, as the service answers over the network: a load
     * for an empty ad unit id fails, any other loads.
     */
    public void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "Invalid request: empty ad unit id"));
            } else {
                // Every nonempty id loads; AdMob can still fail, for example with no fill.
                loaded.run();
            }
        });
    }

    public static class Builder {
        /**
         * Adds extras for a mediation adapter; the stand-in serves its own ads and ignores them.
         */
        public Builder b(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest c() {
            return new AdRequest();
        }
    }
}
