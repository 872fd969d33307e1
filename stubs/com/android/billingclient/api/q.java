// Plain stand-in for Play Billing's unconsumed purchases query (the billing service is not rebuilt
// here): the stand-in sells only one-time products, so the product type is not kept.
package com.android.billingclient.api;

public class q {
    public static a a() {
        return new a();
    }

    public static class a {
        public a b(String productType) {
            // The product type is ignored here; Play Billing keeps it.
            return this;
        }

        public q a() {
            return new q();
        }
    }
}
