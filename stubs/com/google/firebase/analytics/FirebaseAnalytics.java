// Plain stand-in for Firebase Analytics (the service is not rebuilt here): events are logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Logs the event and its parameters under the tag "FirebaseAnalytics".
     */
    public void logEvent(String name, Bundle params) {
        // Firebase drops invalid names; this logs all.
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}
