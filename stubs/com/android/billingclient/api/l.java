// Plain stand-in for Play Billing's purchase history listener (the billing service is not rebuilt here).
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void onPurchaseHistoryResponse(g_2 result, List<PurchaseHistoryRecord> history);
}
