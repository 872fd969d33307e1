/*
 * Loads an AdMob rewarded video, plays it on request, and reports a successful load and each close
 * to the game's JavaScript on the GL thread. A failed load retries after a growing delay. A
 * dismissal or a failed show drops the stored ad and starts a new load at once. showRewardVideo
 * plays the ad held in _rewardVideo, and the listener it passes sets _is_complete, which picks the
 * close callback. The static _activity from setActivity must be set before any load or show.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.j0.b_2;
import com.google.android.gms.ads.j0.c_2;
import com.google.android.gms.ads.j0.d_2;
import com.google.android.gms.ads.q;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * admob 激励视频
 */
public class ADRewardVideoView extends FullScreenContentCallback {
    /**
     * Static, so every instance shares the one Activity given to setActivity; loaderAdmob, the
     * retry task and showRewardVideo all dereference it.
     */
    private static Activity _activity = null;
    // 获取到奖励
    private boolean _is_complete = false;
    // 激励视频
    private c_2 _rewardVideo = null;
    // 加载激励视频失败后，重复加载时间
    private int _againTime = 1;

    /**
     * 激励视频加载失败后重新加载（指数级增时）
     */
    private void loaderRewardVideoFailAgain () {
        // Doubled before each wait, so from the start value 1 the delays run 2, 4, 8, 16 and 32
        // seconds; the next doubling gives 64, which is over 32 and wraps to 2. A successful load
        // leaves the value as it is, so a later failure carries on from the last delay.
        this._againTime = this._againTime * 2;
        if (this._againTime > 32) this._againTime = 2;
        // Each failure gets its own Timer; the task cancels it on its single run so the timer
        // thread ends.
        Timer t = new Timer();
        t.schedule(new TimerTask () {
            @Override
            public void run () {
                t.cancel();
                Log.i("java_Ads_rewardvideo", "Admob RewardedVideo fail again load");
                // The task runs on the timer thread, so the new request is posted to the UI
                // thread.
                _activity.runOnUiThread(new Runnable(){
                    @Override
                    public void run () {
                        loaderAdmob();
                    }
                });
            }
        }, this._againTime * 1000);
        Log.i("java_Ads_rewardvideo", "Admob RewardedVideo fail again load, timer: " + this._againTime);
    }

    /**
     * 回调 - 激励视频关闭事件
     */
    public static void onRewardVideoClose () {
        // Queued to the GL thread, so this method returns before the JavaScript handler runs; the
        // other two callbacks work the same way.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run () {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoClose()");
            }
        });
    }

    /**
     * 回调 - 激励视频完成看完提示并且关闭事件
     */
    public static void onRewardVideoCloseComplete () {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run () {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoCloseComplete()");
            }
        });
    }

    /**
     * 激励视频加载成功
     */
    public static void onRewardVideoSuccess () {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run () {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoSuccess()");
            }
        });
    }

    /**
     * 激励视频 - 向Admob请求广告
     */
    public void loaderAdmob () {
        Log.i("java_Ads_rewardvideo", "Admob RewardedVideo load");
        // 设置是否支持重复加载
        Bundle extras = new Bundle();
        extras.putBoolean("_noRefresh", true);
        final AdRequest adRequest = new AdRequest.Builder()
                .b(AdMobAdapter.class, extras)
                .c();

        // 加载广告
        c_2.b(_activity,
            ADConfig.ad_admob_rewardVideoID,
            adRequest,
            new d_2() {
                @Override
                public void a (LoadAdError loadAdError) {
                    // Clearing the reference keeps showRewardVideo a silent no-op until a later
                    // load succeeds; JavaScript hears nothing about the failure.
                    ADRewardVideoView.this._rewardVideo = null;
                    Log.i("java_Ads_rewardvideo", "Admob RewardedVideo Fail code = " + loadAdError.a() + " msg = " + loadAdError.c());
                    // 激励视频加载失败
                    loaderRewardVideoFailAgain();
                }

                @Override
                public void b (c_2 rewardedAd) {
                    ADRewardVideoView.this._rewardVideo = rewardedAd;
                    Log.i("java_Ads_rewardvideo", "Admob RewardedVideo Succress");
                    // 激励视频加载成功
                    onRewardVideoSuccess();
                }
            });
    }

    /**
     * 激励视频 - 关闭激励视频广告全屏幕
     */
    @Override
    public void onAdDismissedFullScreenContent () {
        Log.d("java_Ads_rewardvideo", "The ad was dismissed.");
        // Cleared before reloading so the dismissed ad is not shown again; the new request starts
        // at once, and JavaScript is then told complete or plain close according to _is_complete.
        this._rewardVideo = null;
        this.loaderAdmob();

        //激励视频广告关闭
        if (this._is_complete) this.onRewardVideoCloseComplete();
        else this.onRewardVideoClose();
    }

    /**
     * 激励视频 - 显示激励视频广告全屏幕失败
     * @param adError the error.
     */
    @Override
    public void onAdFailedToShowFullScreenContent (AdError adError) {
        // Called when ad fails to show.
        Log.d("java_Ads_rewardvideo", "The ad failed to show.");
        // JavaScript always gets the plain close here, whatever _is_complete holds, before the ad
        // is dropped and a new one requested.
        this.onRewardVideoClose();
        this._rewardVideo = null;
        this.loaderAdmob();
    }

    /**
     * 激励视频 - 显示激励视频广告全屏幕
     */
    @Override
    public void onAdImpression () {
        // Called when an impression is recorded for an ad.
        Log.d("java_Ads_rewardvideo", "The ad was impression.");
    }

    /**
     * 激励视频 - 显示激励视频广告
     */
    @Override
    public void onAdShowedFullScreenContent () {
        Log.d("java_Ads_rewardvideo", "The ad was shown.");
    }

    /**
     * 设置Activity
     * @param acti Activity
     */
    public void setActivity (Activity acti) {
        ADRewardVideoView._activity = acti;
    }

    /**
     * 显示激励视频广告
     */
    public void showRewardVideo () {
        // Without a loaded ad the call returns at once and no JavaScript callback follows.
        if (this._rewardVideo == null) return;
        // Reset for each show so an earlier reward cannot mark this ad complete; only the listener
        // below sets it true, and onAdDismissedFullScreenContent reads it.
        this._is_complete = false;
        this._rewardVideo.c(this);
        this._rewardVideo.d(ADRewardVideoView._activity, new q() {
            @Override
            public void a (b_2 rewardItem) {
                // -- 这里看播放完成了 --
                ADRewardVideoView.this._is_complete = true;
            }
        });
    }
}
