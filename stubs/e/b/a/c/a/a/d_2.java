// Plain stand-in for the Play in-app review factory (the service is not rebuilt here).
package e.b.a.c.a.a;

import android.content.Context;

public class d_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }
}
