/*
 * Runs in-app purchases for the game and reports prices, successes and cancels to its JavaScript
 * through cc["SDKManager"] calls on the GL thread. loadPay creates _billingClient, connects, then
 * requests product details and owned purchases, passing this object as the listener. Each request
 * and launchPay wait for _isConnection by re-checking every 500 ms on the UI thread; a failed
 * setup or a disconnect reconnects straight away. Product details are kept for launchPay and their
 * prices sent to JavaScript; purchases are consumed and reported as successes, while history
 * records are only reported.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付管理
 */
public class PayManager implements n, e_2, k, m, i, l {

    /**
     * Null until initClient runs in loadPay; queries and launches reach it only once _isConnection
     * is true, which needs a connection started on this client.
     */
    private c_2 _billingClient = null;
    /**
     * Set true only by a successful onBillingSetupFinished, and cleared by startConnection and on
     * disconnect; the three query methods and launchPay poll it.
     */
    private boolean _isConnection = false;
    /**
     * Appended to by onProductDetailsResponse and never cleared, so a repeated product query adds
     * the same products again; launchPay searches it by id.
     */
    private List<j> _productDetails = new ArrayList<j>();
    static Activity _activity = null;

    /**
     * 消耗订单
     * @param pureh 订单
     */
    private void consumePay (Purchase pureh) {
        Log.i("java_pay", "consume pay purchase: " + pureh.toString());
        // The consume request is sent with the purchase's b() value, and the success goes to
        // JavaScript without waiting for its result; a failed consume is later reported through
        // onNeiGouCancle.
        final h_2 consumeParams = h_2.b()
                .b(pureh.b())
                .a();
        this._billingClient.a(consumeParams, this);

        // -- 购买成功回调 --
        String name ="";
        try {
            // The product id is read from the JSON text returned by a(); optString yields an empty
            // string for a missing key, and a parse error is printed and also leaves the name
            // empty.
            name = new JSONObject(pureh.a()).optString("productId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PayManager.onNeiGouSuccess(name);
    }

    /**
     * 初始化购买
     */
    private void initClient () {
        Log.i("java_pay", "init client");
        // this is handed to the builder through c before b and a; the client must exist before
        // startConnection calls g on it.
        this._billingClient = c_2.c(PayManager._activity)
                .c(this)
                .b()
                .a();
    }

    /**
     * 转义后放入JS单引号字符串
     */
    private static String escapeJs (String value) {
        if (value == null) return null;
        // Backslashes are doubled before quotes are escaped, because the reverse order would
        // double the backslash just added to each quote: a'b\c becomes a\'b\\c. A null input
        // returns null, which the callers' string concatenation writes as the text null.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * 回调 - 内购取消
     */
    public static void onNeiGouCancle () {
        Log.i("java_pay", "onNeiGouCancle");
        // Queued to the GL thread, so the caller returns before the JavaScript handler runs; the
        // other two callbacks work the same way.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run () {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onNeiGouCancle()");
            }
        });
    }

    /**
     * 回调 - 发送商品信息
     */
    public static void onNeiGouPrivce (String _name, String _price) {
        Log.i("java_pay", "neigou price, SDKManager: --name: " + _name + " --price: " + _price);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run () {
                // Both values sit inside single quotes in the script, so each goes through
                // escapeJs; a quote in a product name would otherwise end the string early.
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onNeiGouPrice('" + escapeJs(_name) + "', '" + escapeJs(_price) + "')");
            }
        });
    }

    /**
     * 回调 - 内购成功
     */
    public static void onNeiGouSuccess (String _name) {
        Log.i("java_pay", "neigou end, SDKManager: " + _name);
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run () {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onNeiGouSuccess('" + escapeJs(_name) + "')");
            }
        });
    }

    /**
     * 查询商品
     */
    private void queryProduct () {
        // While not connected, each call schedules one new Timer that re-runs this method on the
        // UI thread after 500 ms, so the caller never blocks and the checks repeat until setup
        // succeeds.
        if (!this._isConnection) {
            Log.i("java_pay", "query shangpin connection fail, again");
            Timer t = new Timer();
            t.schedule(new TimerTask () {
                @Override
                public void run () {
                    PayManager._activity.runOnUiThread(new Runnable(){
                        @Override
                        public void run () {
                            PayManager.this.queryProduct();
                        }
                    });
                }
            }, 500);
        } else {
            Log.i("java_pay", "query shangpin start");
            // One entry per id in ADConfig.payIDs, each of type inapp; an empty payIDs sends a
            // request with an empty list.
            List<o.b_2> de_list = new ArrayList<o.b_2>();
            for (String name:ADConfig.payIDs) {
                Log.i("java_pay", "query shangpin name: " + name);
                o.b_2 p = o.b_2.a()
                    .b(name)
                    .c("inapp")
                    .a();
                de_list.add(p);
            }
            o _pay = o.a()
                .b(de_list)
                .a();
            this._billingClient.d(_pay, this);
        }
    }

    /**
     * 查询订单
     */
    private void queryPurchase () {
        if (!this._isConnection) {
            Log.i("java_pay", "query dingdan connection fail, again");
            Timer t = new Timer();
            t.schedule(new TimerTask () {
                @Override
                public void run () {
                    PayManager._activity.runOnUiThread(new Runnable(){
                        @Override
                        public void run () {
                            PayManager.this.queryPurchase();
                        }
                    });
                }
            }, 500);
        } else {
            Log.i("java_pay", "query dingdan start");
            q _purh = q.a()
                .b("inapp")
                .a();
            this._billingClient.f(_purh, this);
        }
    }

    /**
     * 开启连接
     */
    private void startConnection () {
        Log.i("java_pay", "start connection");
        // Clearing the flag first makes every polling method wait for the new setup result instead
        // of the old connection.
        this._isConnection = false;
        this._billingClient.g(this);
    }

    // - PUBLIC ------------------------------------------------

    /**
     * 发起支付
     */
    public void launchPay (final String _name) {
        if (!this._isConnection) {
            Log.i("java_pay", "launch pay connection fail, again");
            Timer t = new Timer();
            t.schedule(new TimerTask () {
                @Override
                public void run () {
                    PayManager._activity.runOnUiThread(new Runnable(){
                        @Override
                        public void run () {
                            PayManager.this.launchPay(_name);
                        }
                    });
                }
            }, 500);
        } else {
            Log.i("java_pay", "launch pay start name: " + _name);
            List<f_2.b_2> de_list = new ArrayList<f_2.b_2>();
            // Matches by exact equality of b() with _name, and every match is added, so duplicates
            // in _productDetails all enter the request.
            for (j de: this._productDetails) {
                if (de.b().equals(_name)) {
                    Log.i("java_pay", "launch pay product: " + de.toString());
                    f_2.b_2 _sub = f_2.b_2.a()
                        .b(de)
                        .a();
                    de_list.add(_sub);
                }
            }
            // No match, for example when launchPay runs before the product details have arrived or
            // with an id missing from ADConfig.payIDs, reports a cancel and stops.
            if (de_list.size() <= 0) {
                Log.i("java_pay", "launch pay fail, no product");
                PayManager.onNeiGouCancle();
                return;
            }

            f_2 _flag = f_2.a()
                .b(de_list)
                .a();

            g_2 billingResult = this._billingClient.b(PayManager._activity, _flag);
            int responseCode = billingResult.b();
            // Only the immediate code is checked: 0 just logs and sends nothing to JavaScript,
            // while any other code reports a cancel.
            if (responseCode == 0) {
                Log.i("java_pay", "launch pay success");
            } else {
                // 异常回调
                Log.i("java_pay", "launch pay fail code: " + responseCode);
                PayManager.onNeiGouCancle();
            }
        }
    }

    /**
     * 加载支付
     */
    public void loadPay () {
        // Order matters: the client must exist before startConnection, and the two queries that
        // follow poll every 500 ms while the flag is still false.
        this.initClient();
        this.startConnection();
        this.queryProduct();
        this.queryPurchase();
    }

    /**
     * 连接断开
     * -------------------------------------------------------
     */
    @Override
    public void onBillingServiceDisconnected () {
        Log.i("java_pay", "start connection close");
        this._isConnection = false;
        this.startConnection();
    }

    /**
     * 连接客户端成功或有异常
     * @param _result g_2
     * -------------------------------------------------------
     */
    @Override
    public void onBillingSetupFinished(g_2 _result) {
        int responseCode = _result.b();
        if (responseCode == 0) {
            Log.i("java_pay", "start connection success");
            this._isConnection = true;
        } else {
            // Any non-zero code starts another connection straight away, so repeated setup
            // failures keep reconnecting without a pause.
            Log.i("java_pay", "start connection fail code: " + responseCode);
            this._isConnection = false;
            this.startConnection();
        }
    }

    /**
     * 消耗消耗性商品商品结果回调
     * @param billingResult g_2
     * @param purchaseToken String
     * -------------------------------------------------------
     */
    @Override
    public void onConsumeResponse(g_2 billingResult, String purchaseToken) {
        int responseCode = billingResult.b();
        if (responseCode == 0) {
            Log.i("java_pay", "consume pay success");
        } else {
            // 异常回调
            Log.i("java_pay", "consume pay fail");
            // JavaScript gets a cancel here even though consumePay has already sent the success
            // for the same purchase.
            PayManager.onNeiGouCancle();
        }
    }

    /**
     * 查询商品回调结果
     * @param billingResult g_2
     * @param productDetailsList List<j>
     * -------------------------------------------------------
     */
    @Override
    public void onProductDetailsResponse(g_2 billingResult, List<j> productDetailsList) {
        // productDetailsList is read only on code 0; any other code reports a cancel.
        int responseCode = billingResult.b();
        if (responseCode == 0) {
            Log.i("java_pay", "query shangpin success lenght: " + productDetailsList.size());

            // For each product, the value of sl.a().a() is sent as the price and sl.b() as the
            // name, the same id launchPay matches on; the details are then stored.
            for (j sl: productDetailsList) {
                Log.i("java_pay", "query shangpin : " + sl.toString());
                String price = sl.a().a();
                String name = sl.b();
                PayManager.onNeiGouPrivce(name, price);
                this._productDetails.add(sl);
            }
        } else {
            // 异常回调
            Log.i("java_pay", "query shangpin fail");
            PayManager.onNeiGouCancle();
        }
    }

    /**
     * 查询过去正常商品回调结果
     * @param billingResult g_2
     * @param purchasesHistoryList List<PurchaseHistoryRecord>
     * -------------------------------------------------------
     */
    @Override
    public void onPurchaseHistoryResponse(g_2 billingResult, List<PurchaseHistoryRecord> purchasesHistoryList) {
        int responseCode = billingResult.b();
        if (responseCode == 0) {
            Log.i("java_pay", "query dingdan history success");
            // Each record is reported as a success but not consumed; a record whose JSON cannot be
            // parsed is reported with an empty name. A failed query sends nothing to JavaScript.
            for (PurchaseHistoryRecord purh: purchasesHistoryList) {
                String _name = "";
                try {
                    _name = new JSONObject(purh.a()).optString("productId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i("java_pay", "query dingdan history name: " + _name);
                PayManager.onNeiGouSuccess(_name);
            }
        } else {
            Log.i("java_pay", "query dingdan history fail");
        }
    } 

    /**
     * 客户端启动后回调
     * @param billingResult g_2
     * @param purchases List<Purchase>
     * -------------------------------------------------------
     */
    @Override
    public void onPurchasesUpdated(g_2 billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.b();
        // Code 0 with a non-null list consumes and reports each purchase through consumePay; code
        // 0 with a null list falls to the last branch and is logged as error code 0. The other
        // branches only log.
        if (responseCode == 0 && purchases != null) {
            Log.i("java_pay", "client launch update");
            for (Purchase purh: purchases) {
                this.consumePay(purh);
            }
        } else if (responseCode == 1) {
            Log.i("java_pay", "client launch cancle");
        } else {
            // 异常回调
            Log.i("java_pay", "client launch error code: " + responseCode);
        }
    }

    /**
     * 查询未消耗商品回调结果
     * @param billingResult g_2
     * @param purchasesList List<Purchase>
     * -------------------------------------------------------
     */
    @Override
    public void onQueryPurchasesResponse(g_2 billingResult, List<Purchase> purchasesList) {
        int responseCode = billingResult.b();
        if (responseCode == 0) {
            Log.i("java_pay", "query dingdan success lenght: " + purchasesList.size());
            for (Purchase purh: purchasesList) {
                this.consumePay(purh);
            }
        } else {
            Log.i("java_pay", "query dingdan fail");
        }
    }

    /**
     * 查询历史订单
     */
    public void queryPurchaseHistory () {
        // Not called by loadPay, so history is fetched only when a caller asks; it waits for the
        // connection the same way as the other queries.
        if (!this._isConnection) {
            Log.i("java_pay", "query dingdan history connection fail, again");
            Timer t = new Timer();
            t.schedule(new TimerTask () {
                @Override
                public void run () {
                    PayManager._activity.runOnUiThread(new Runnable(){
                        @Override
                        public void run () {
                            PayManager.this.queryPurchaseHistory();
                        }
                    });
                }
            }, 500);
        } else {
            Log.i("java_pay", "query dingdan history start");
            p _ph = p.a()
                .b("inapp")
                .a();

            this._billingClient.e(_ph, this);
        }
    }

    /**
     * 设置Activity
     * @param acti Activity
     */
    public void setActivity (Activity acti) {
        // Only stores the Activity; unlike MessagingManager.setActivity it starts nothing, so
        // loadPay must be called afterwards.
        PayManager._activity = acti;
    }

}
