// Plain stand-in for Play Billing's result (the billing service is not rebuilt here).
package com.android.billingclient.api;

public class g_2 {
    private final int code;

    /**
     * code: 0 OK, 1 cancelled by the user, 8 not owned.
     */
    public g_2(int code) {
        this.code = code;
    }

    public int b() {
        return code;
    }
}
