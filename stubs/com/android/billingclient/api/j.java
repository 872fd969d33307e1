// Plain stand-in for Play Billing's product details (the billing service is not rebuilt here).
package com.android.billingclient.api;

public class j {
    private final String productId;
    private final a offer;

    public j(String productId, String formattedPrice) {
        this.productId = productId;
        this.offer = new a(formattedPrice);
    }

    public String b() {
        return productId;
    }

    /**
     * The one-time purchase offer.
     */
    public a a() {
        return offer;
    }

    public static class a {
        private final String formattedPrice;

        a(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String a() {
            return formattedPrice;
        }
    }
}
