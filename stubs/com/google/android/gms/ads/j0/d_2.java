// Plain stand-in for AdMob's rewarded ad load callback (the ad service is not rebuilt here).
package com.google.android.gms.ads.j0;

import com.google.android.gms.ads.LoadAdError;

public abstract class d_2 {
    public abstract void a(LoadAdError error);

    public abstract void b(c_2 ad);
}
