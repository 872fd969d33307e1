// Plain stand-in for AdMob's reward item (the ad service is not rebuilt here).
package com.google.android.gms.ads.j0;

public class b_2 {
}
