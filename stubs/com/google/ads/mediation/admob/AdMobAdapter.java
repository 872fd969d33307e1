// Plain stand-in for AdMob's mediation adapter (the ad service is not rebuilt here): only its
// class is named, with the request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
