/*
 * Loads AdMob interstitials, holds at most one loaded ad, shows it on request, and reloads after
 * each dismissal or failed show. A failed load schedules a retry whose delay doubles from 2 s to
 * 32 s and then starts again at 2 s. setActivity must come first, because loading, retrying and
 * showing all use the static activity. Load success and closes are reported to the JavaScript side
 * on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADInterstialView extends FullScreenContentCallback {

    /**
     * Static and shared across instances: the last activity passed to setActivity.
     */
    private static Activity _activity = null;

    private InterstitialAd _interstitial = null;

    /**
     * Retry delay in seconds. It starts at 1, so the first failure doubles it to 2.
     */
    private int _againTime = 1;

    public void addAdmob()
    {
        // _interstitial is set only when a load completes, so a call made while a load is still
        // pending starts another request.
        if (_interstitial == null) {
            loaderAdmob();
        }
    }

    //EVENT_ON_INTERSTIAL_CLOSE
    public static void onInterstialClose() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String js_code = "cc[\"SDKManager\"].onInterstitialClose()";
                Cocos2dxJavascriptJavaBridge.evalString(js_code);
            }
        });
    }

    //EVENT_ON_INTERSTIAL_SUCCESS
    public static void onInterstialSuccess() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String js_code = "cc[\"SDKManager\"].onInterstitialSuccess()";
                Cocos2dxJavascriptJavaBridge.evalString(js_code);
            }
        });
    }

    private void loaderInterstialFailAgain()
    {
        // The delays run 2, 4, 8, 16, 32; the next doubling to 64 exceeds 32 and resets to 2. A
        // successful load does not reset this value, so a later failure continues from the last
        // delay.
        _againTime *= 2;
        if(_againTime > 32){
            _againTime = 2;
        }
        // A new Timer is made for each failure; the task cancels it on firing, which ends its
        // thread after this single run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            public void run(){
                timer.cancel();
                Log.i("java_Ads_interstitial", "Admob Interstitial fail again load");
                // TimerTask runs on the timer's thread, so the reload is posted back to the UI
                // thread.
                _activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loaderAdmob();
                    }
                });
            }
        }, _againTime * 1000);
        Log.i("java_Ads_interstitial", "Admob Interstitial fail again load, timer: " + _againTime);
    }

    // 加载谷歌插页广告
    public void loaderAdmob(){
        Log.i("java_Ads_interstitial", "Admob Interstitial load");
        AdRequest adRequest =  new AdRequest.Builder().c();
        InterstitialAd.load(
                _activity,
                ADConfig.ad_admob_interstitialID,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Clears any earlier ad before scheduling the retry, so showAdmob does
                        // nothing until a later load succeeds.
                        _interstitial = null;
                        Log.i("java_Ads_interstitial", "Admob Interstitial Fail code = " + adError.a() + " msg = " + adError.c());
                        loaderInterstialFailAgain();
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Only stored here; showAdmob displays it later. The success event fires
                        // on every load, including reloads after a close.
                        _interstitial = interstitialAd;

                        onInterstialSuccess();
                        Log.i("java_Ads_interstitial", "Admob Interstitial Success");
                    }
                });
    }

    //ADMOB_DID_CLOSE_AD
    @Override
    public void onAdDismissedFullScreenContent() { // 关闭インタースティシャル
        Log.d("java_Ads_interstitial", "The ad was dismissed.");
        onInterstialClose();

        // Clearing the ad before reloading makes showAdmob a no-op until the new load finishes.
        _interstitial = null;
        loaderAdmob();
    }

    //ADMOB_DID_FAIL_TO_SHOW_AD
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) { // インタースティシャル打开失败
        Log.d("java_Ads_interstitial", "The ad failed to show.");
        // A failed show reaches the script as a close, the same as a normal dismissal, and is
        // followed by the same reload.
        onInterstialClose();

        _interstitial = null;
        loaderAdmob();
    }

    //ADMOB_DID_SHOW_AD
    @Override
    public void onAdShowedFullScreenContent() { // インタースティシャル开启
        Log.d("java_Ads_interstitial", "The ad was shown.");
    }

    @Override
    public void onAdImpression() {
        Log.d("java_Ads_interstitial", "The ad was impression.");
    }

    public void setActivity(Activity activity){
        _activity = activity;
    }

    public void showAdmob(){
        // With nothing loaded this returns quietly, and the script side gets no close event.
        if (_interstitial == null) {
            return;
        }

        // This instance is set as the callback just before showing, so its dismiss and failed-show
        // handlers run the reload.
        _interstitial.setFullScreenContentCallback(this);

        _interstitial.show(_activity);

        Log.i("java_Ads_interstitial", "Admob Interstitial show");
    }

}
