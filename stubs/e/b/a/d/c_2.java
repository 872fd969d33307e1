// Plain stand-in for the User Messaging Platform's consent information (the consent service is
// not rebuilt here): no consent is required, so each update succeeds, and ads may be requested
// once one has.
package e.b.a.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class c_2 {
    /**
     * Starts false each launch; UMP's answer survives restarts.
     */
    private volatile boolean canRequestAds = false;

    /**
     * Updates the consent information; the answer comes later on the main thread.
     */
    public void a(Activity activity, d_2 params, Runnable success, Consumer<e> failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("ConsentInformation", "consent updated: not required");
            canRequestAds = true;
            success.run();
        });
    }

    /**
     * Whether ads may be requested.
     */
    public boolean b() {
        return canRequestAds;
    }
}
