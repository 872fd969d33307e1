// Plain stand-in for Play Billing's purchase (the billing service is not rebuilt here).
package com.android.billingclient.api;

public class Purchase {
    private final String originalJson;
    private final String purchaseToken;

    public Purchase(String originalJson, String purchaseToken) {
        this.originalJson = originalJson;
        this.purchaseToken = purchaseToken;
    }

    public String a() {
        return originalJson;
    }

    public String b() {
        return purchaseToken;
    }
}
