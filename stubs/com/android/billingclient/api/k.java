// Plain stand-in for Play Billing's product details listener (the billing service is not rebuilt here).
package com.android.billingclient.api;

import java.util.List;

public interface k {
    void onProductDetailsResponse(g_2 result, List<j> productDetails);
}
