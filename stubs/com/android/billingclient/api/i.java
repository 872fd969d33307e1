// Plain stand-in for Play Billing's consume listener (the billing service is not rebuilt here).
package com.android.billingclient.api;

public interface i {
    void onConsumeResponse(g_2 result, String purchaseToken);
}
