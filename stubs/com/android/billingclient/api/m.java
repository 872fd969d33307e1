// Plain stand-in for Play Billing's unconsumed purchases listener (the billing service is not rebuilt here).
package com.android.billingclient.api;

import java.util.List;

public interface m {
    void onQueryPurchasesResponse(g_2 result, List<Purchase> purchases);
}
