// Plain stand-in for Play Billing's purchase history record (the billing service is not rebuilt
// here).
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private final String originalJson;

    public PurchaseHistoryRecord(String originalJson) {
        this.originalJson = originalJson;
    }

    public String a() {
        return originalJson;
    }
}
