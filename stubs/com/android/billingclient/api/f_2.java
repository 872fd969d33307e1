// Plain stand-in for Play Billing's purchase flow parameters (the billing service is not rebuilt
// here).
package com.android.billingclient.api;

import java.util.List;

public class f_2 {
    final List<b_2> products;

    f_2(List<b_2> products) {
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

        /**
         * Builds even with a null or empty list; the public builder throws
         * IllegalArgumentException without product details.
         */
        public f_2 a() {
            return new f_2(products);
        }
    }

    /**
     * One product to buy.
     */
    public static class b_2 {
        final j product;

        b_2(j product) {
            this.product = product;
        }

        public static a a() {
            return new a();
        }

        public static class a {
            private j product;

            public a b(j product) {
                this.product = product;
                return this;
            }

            public b_2 a() {
                return new b_2(product);
            }
        }
    }
}
