// Plain stand-in for the User Messaging Platform (the consent service is not rebuilt here).
package e.b.a.d;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

public class f_2 {
    private static final c_2 information = new c_2();

    /**
     * The app's one consent information.
     */
    public static c_2 a(Context context) {
        return information;
    }

    /**
     * Shows the consent form if one is required. None is here, so it reports dismissed with no
     * error.
     */
    public static void b(Activity activity, Consumer<e> dismissed) {
        dismissed.accept(null);
    }
}
