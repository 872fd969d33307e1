// Plain stand-in for Play Billing's consume parameters (the billing service is not rebuilt
// here); it is its own builder.
package com.android.billingclient.api;

public class h_2 {
    String purchaseToken;

    public static h_2 b() {
        return new h_2();
    }

    public h_2 b(String purchaseToken) {
        this.purchaseToken = purchaseToken;
        return this;
    }

    public h_2 a() {
        return this;
    }
}
