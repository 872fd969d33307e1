// Plain stand-in for the Play Billing client (the billing service is not rebuilt here). It answers
// unpaid: the store knows no products and no purchases, and a purchase flow comes back cancelled
// by the user, until a test's own call adds products (products), makes the store pay (pays) or
// records an earlier purchase (buy). Answers come later on the main thread. The client is its own
// builder.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    /**
     * The products the store sells: id to formatted price.
     */
    public static final Map<String, String> products = new LinkedHashMap<String, String>();
    /**
     * Whether a purchase flow is paid; otherwise the user cancels it.
     */
    public static boolean pays = false;
    /**
     * Purchases owned and not yet consumed.
     */
    public static final List<Purchase> owned = new ArrayList<Purchase>();
    /**
     * Every purchase made.
     */
    public static final List<PurchaseHistoryRecord> history = new ArrayList<PurchaseHistoryRecord>();
    private static int tokens = 0;

    private n purchasesListener;

    public static c_2 c(Context context) {
        return new c_2();
    }

    public c_2 c(n listener) {
        this.purchasesListener = listener;
        return this;
    }

    /**
     * Enables pending purchases; the stand-in has none.
     */
    public c_2 b() {
        return this;
    }

    public c_2 a() {
        return this;
    }

    /**
     * Records a paid purchase of the product: owned until consumed, and in the history.
     */
    public static Purchase buy(String productId) {
        String json;
        try {
            json = new JSONObject().put("productId", productId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Purchase purchase = new Purchase(json, "token-" + (++tokens));
        owned.add(purchase);
        history.add(new PurchaseHistoryRecord(json));
        return purchase;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Connects to the store.
     */
    public void g(e_2 listener) {
        // Always answers OK and never calls onBillingServiceDisconnected, unlike the real client,
        // whose connection can fail or drop.
        post(() -> listener.onBillingSetupFinished(new g_2(0)));
    }

    /**
     * The details of the products asked for that the store sells.
     */
    public void d(o query, k listener) {
        List<j> found = new ArrayList<j>();
        for (o.b_2 product : query.products) {
            String price = products.get(product.productId);
            if (price != null) found.add(new j(product.productId, price));
        }
        post(() -> listener.onProductDetailsResponse(new g_2(0), found));
    }

    /**
     * The unconsumed purchases.
     */
    public void f(q query, m listener) {
        // Ignores the query's product type, unlike the real client, which returns only purchases
        // of that type.
        List<Purchase> found = new ArrayList<Purchase>(owned);
        post(() -> listener.onQueryPurchasesResponse(new g_2(0), found));
    }

    /**
     * The purchase history.
     */
    public void e(p query, l listener) {
        List<PurchaseHistoryRecord> found = new ArrayList<PurchaseHistoryRecord>(history);
        post(() -> listener.onPurchaseHistoryResponse(new g_2(0), found));
    }

    /**
     * Launches the purchase flow of the first product; its outcome reaches the purchases listener.
     */
    public g_2 b(Activity activity, f_2 flow) {
        String productId = flow.products.get(0).product.b();
        post(() -> {
            if (pays) {
                purchasesListener.onPurchasesUpdated(new g_2(0), Collections.singletonList(buy(productId)));
            } else {
                purchasesListener.onPurchasesUpdated(new g_2(1), null);
            }
        });
        return new g_2(0);
    }

    /**
     * Consumes an owned purchase.
     */
    public void a(h_2 params, i listener) {
        boolean consumed = owned.removeIf(purchase -> purchase.b().equals(params.purchaseToken));
        post(() -> listener.onConsumeResponse(new g_2(consumed ? 0 : 8), params.purchaseToken));
    }
}
