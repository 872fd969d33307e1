// Plain stand-in for Play Billing's connection listener (the billing service is not rebuilt here).
package com.android.billingclient.api;

public interface e_2 {
    void onBillingSetupFinished(g_2 result);

    void onBillingServiceDisconnected();
}
