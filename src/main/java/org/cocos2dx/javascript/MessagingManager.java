/*
 * Runs a check on startup and, when consentInformation.b() returns true, initializes the ad SDK
 * once through AppActivity's __adview. setActivity stores the shared Activity and calls onLoad,
 * whose success callback goes on to onShow and whose error callback logs and calls onCheckEnd.
 * onShow repeats the request and calls f_2.b on success. It reaches onCheckEnd both from that
 * callback and directly at its end.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import e.b.a.d.c_2;
import e.b.a.d.d_2;
import e.b.a.d.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class MessagingManager {
    private static Activity _activity = null;

    /**
     * Assigned in onLoad and onShow; onCheckEnd dereferences it, so it must not run before them.
     */
    private c_2 consentInformation;
    /**
     * getAndSet lets only the first passing onCheckEnd call initSDK, however many paths reach it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private String TAG = "MessagingManager";

    /**
     * 检查是否可以初始化广告SDK
     */
    public void onCheckEnd () {
        // 检查是否可以显示广告
        if (!consentInformation.b()) {
            // 不可用显示广告 并且 不能初始化SDK广告
            Log.i(TAG, "can not init ad sdk");
        } else {
            // 可以初始化 广告初始化
            if (isMobileAdsInitializeCalled.getAndSet(true)) {
                return;
            }
            // The cast requires setActivity to have received an AppActivity.
            Log.i(TAG, "can init ad sdk");
            // 加载广告初始化
            ((AppActivity)_activity).__adview.initSDK();
        }  
    }

    /**
     * 欧盟UMP消息加载
     */
    public void onLoad () {
        d_2 params = new d_2.a().a();

        // 获取初始化类
        consentInformation = f_2.a(_activity);

        // 判断是否需要显示UMP
        consentInformation.a(_activity, params, () -> 
            // 成功处理 并且需要处理
            onShow()
        , (error) -> {
            Log.i(TAG, String.format("%s: %s", error.a(), error.b()));
            onCheckEnd();
        });
    }

    /**
     * 展示欧盟UMP消息
     */
    public void onShow () {
        d_2 params = new d_2.a().a();

        // 获取初始化类
        consentInformation = f_2.a(_activity);

        // 判断是否需要显示UMP
        consentInformation.a(_activity, params, () -> 
            // 成功处理 并且需要处理
            f_2.b(_activity, (error) -> {
                if (error != null) {
                    Log.i(TAG, String.format("%s: %s", error.a(), error.b()));
                }

                // 检查是否需要初始化
                onCheckEnd();
            })
        , (error) -> {
            Log.i(TAG, String.format("%s: %s", error.a(), error.b()));
        });

        // 检查是否需要初始化
        onCheckEnd();
    }

    /**
     * 设置Activity
     * @param acti Activity
     */
    public void setActivity (Activity acti) {
        MessagingManager._activity = acti;
        this.onLoad();
    }
}
