/*
 * Creates an AdMob banner, anchors it at the bottom centre of the activity, and tells the
 * JavaScript side when an ad loads. setActivity must come first, because getAdSize and
 * loaderAdView read the static activity. The requested visibility is kept in a flag, so setVisible
 * works both before and after loaderAdView has built the view. onAdLoaded passes success to
 * onBannerSuccess, which runs the script call on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADBannerView extends AdListener {

    /**
     * Static, so every instance and the static getAdSize share whichever activity was passed to
     * setActivity last.
     */
    private static Activity _activity = null;
    private boolean _is_visible = true;
    private AdView _admobAdView = null;

    //GET_AD_SIZE
    public static AdSize getAdSize() {
        Display display = _activity.getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units, truncating. For
        // example, 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        if (ADConfig.ad_banner_shuping) {
            return AdSize.d(_activity, adWidth);
        } else {
            // When ad_banner_shuping is false, the width is halved before it goes to AdSize.c, so
            // 392 becomes 196.
            adWidth = adWidth / 2;
            return AdSize.c(_activity, adWidth);
        }
    }

    //EVENT_ON_BANNER_SUCCESS
    public static void onBannerSuccess() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the GL thread, so the script call runs on the thread that runs the
                // JavaScript engine.
                String js_code = "cc[\"SDKManager\"].onBannerSuccess()";
                Cocos2dxJavascriptJavaBridge.evalString(js_code);
            }
        });
    }

    //LOADER_ADVIEW
    public void loaderAdView() {
        _admobAdView = new AdView(_activity);
        _admobAdView.setAdListener(this);
        _admobAdView.setAdUnitId(ADConfig.ad_admob_bannerID);
        _admobAdView.setAdSize(getAdSize());
        // Applies any setVisible call that was made before this view existed.
        _admobAdView.setVisibility(_is_visible ? View.VISIBLE : View.GONE);

        AdRequest adRequest = new AdRequest.Builder().c();
        _admobAdView.loadAd(adRequest);

        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity = android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.BOTTOM;
        // Every call creates a further AdView and adds it over the activity content, centred
        // horizontally at the bottom.
        _activity.addContentView(_admobAdView, layoutParam);
    }

    //ADMOB_DID_CLOSE_AD
    public void onAdClosed() {
    }

    //ADMOB_DID_FAIL_TO_RECEIVE_AD
    public void onAdFailedToLoad(LoadAdError error) {
        // On failure the banner only logs the error code and message; nothing here retries or
        // notifies the script side.
        Log.i("java_Ads_banner", "Admob Banner Fail code = " + error.a() + " msg = " + error.c());
    }

    //ADMOB_DID_OPEN_AD
    public void onAdOpened() {
    }

    //ADMOB_DID_RECEIVE_AD
    public void onAdLoaded() {
        Log.i("java_Ads_banner", "Admob Banner Success");
        // The script side hears only about successful loads.
        onBannerSuccess();
    }

    // set activtiy
    public void setActivity(Activity activity) {
        _activity = activity;
    }

    // set is visible
    public void setVisible(boolean show) {
        Log.i("java_Ads_banner", show ? "Admob Banner show" : "Admob Banner hide");

        _is_visible = show;
        // Before loaderAdView runs there is no view yet, so only the flag changes; loaderAdView
        // applies it to the new view.
        if (_admobAdView != null){
            _admobAdView.setVisibility(_is_visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAdClicked() {

    }

}
