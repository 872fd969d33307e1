// Plain stand-in for Play Billing's purchase flow listener (the billing service is not rebuilt here).
package com.android.billingclient.api;

import java.util.List;

public interface n {
    void onPurchasesUpdated(g_2 result, List<Purchase> purchases);
}
