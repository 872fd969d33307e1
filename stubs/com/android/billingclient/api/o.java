// Plain stand-in for Play Billing's product details query (the billing service is not rebuilt
// here).
package com.android.billingclient.api;

import java.util.List;

public class o {
    final List<b_2> products;

    o(List<b_2> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private List<b_2> products;

        public a b(List<b_2> products) {
            this.products = products;
            return this;
        }

        public o a() {
            return new o(products);
        }
    }

    /**
     * One product asked for.
     */
    public static class b_2 {
        final String productId;

        b_2(String productId) {
            this.productId = productId;
        }

        public static a a() {
            return new a();
        }

        public static class a {
            private String productId;

            public a b(String productId) {
                this.productId = productId;
                return this;
            }

            /**
             * The product type; the stand-in sells only one-time products.
             */
            public a c(String productType) {
                return this;
            }

            public b_2 a() {
                return new b_2(productId);
            }
        }
    }
}
