// Plain stand-in for AdMob's earned-reward listener (the ad service is not rebuilt here).
package com.google.android.gms.ads;

import com.google.android.gms.ads.j0.b_2;

public interface q {
    void a(b_2 reward);
}
