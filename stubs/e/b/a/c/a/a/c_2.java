// Plain stand-in for the Play in-app review manager (the service is not rebuilt here): both
// tasks succeed, and no review screen is shown.
package e.b.a.c.a.a;

import android.app.Activity;
import android.util.Log;

import e.b.a.b.f.i;

public class c_2 {
    /**
     * Requests the review flow.
     */
    public i<b_2> b() {
        return new i<b_2>(new b_2());
    }

    /**
     * Launches the review flow.
     */
    public i<Void> a(Activity activity, b_2 reviewInfo) {
        Log.i("ReviewManager", "review flow launched");
        return new i<Void>(null);
    }
}
