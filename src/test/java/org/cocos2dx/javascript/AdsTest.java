/*
 * Drives the ad bridge under Robolectric and judges it by what reached the script layer and by the
 * retry lines it logs. It covers banner visibility and height, the interstitial and reward video
 * closing and then loading again, and failed loads that retry on a growing timer while nothing
 * shows.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.await;
import static org.cocos2dx.javascript.AppActivityTest.script;
import static org.cocos2dx.javascript.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * ADConfig's unit IDs are static and the failure test blanks them, so they are kept here and
     * put back after each test for the other tests in the same JVM.
     */
    private static final String interstitialID = ADConfig.ad_admob_interstitialID;
    private static final String rewardVideoID = ADConfig.ad_admob_rewardVideoID;

    @After
    public void restoreAdUnits() {
        ADConfig.ad_admob_interstitialID = interstitialID;
        ADConfig.ad_admob_rewardVideoID = rewardVideoID;
    }

    private static long logged(String tag, String text) {
        // Counts matches rather than testing for any, so a retry logged twice is told apart from
        // one logged once; endsWith keeps any log prefix out of the match.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.endsWith(text)).count();
    }

    @Test
    public void bannerShowsHidesAndGivesItsHeight() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().get();
        ADManager.hideBanner(); // before consent is answered and the banner exists
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is expected as the last child added to the content view.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        assertEquals(View.GONE, banner.getVisibility());
        ADManager.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        ADManager.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());

        // A spec of 0 is UNSPECIFIED with size 0, so the banner measures to the height it wants,
        // which getBannerHeight must report.
        banner.measure(0, 0);
        assertEquals(banner.getMeasuredHeight(), ADManager.getBannerHeight());
    }

    @Test
    public void interstitialClosesAndLoadsTheNext() {
        start();
        // Clearing drops the load success logged during start, so the success checked below can
        // only come from the load that follows the close.
        ShadowLog.clear();
        ADManager.showAdmobInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(script("onInterstitialClose()"));
        assertTrue(script("onInterstitialSuccess()"));
    }

    @Test
    public void rewardVideoRewardsAndLoadsTheNext() {
        start();
        ShadowLog.clear();
        ADManager.showRewardVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(script("onRewardVideoCloseComplete()"));
        assertTrue(script("onRewardVideoSuccess()"));
    }

    @Test
    public void failedLoadsRetryLaterAndNothingShowsMeanwhile() throws Exception {
        ADConfig.ad_admob_interstitialID = "";
        ADConfig.ad_admob_rewardVideoID = "";
        start();
        assertEquals(1, logged("java_Ads_interstitial", "fail again load, timer: 2"));
        assertEquals(1, logged("java_Ads_rewardvideo", "fail again load, timer: 2"));

        ADManager.showAdmobInterstitial();
        ADManager.showRewardVideo();
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad loaded, a show must not reach the script at all.
        assertFalse(script("onInterstitialClose()"));
        assertFalse(script("onRewardVideoClose()"));

        // The delay doubles on each failure, and goes back to 2 s past 32 s.
        Field againTime = ADInterstialView.class.getDeclaredField("_againTime");
        againTime.setAccessible(true);
        // The interstitial is set to 32, so its next failure logs timer 2 a second time, while the
        // reward video, left alone, goes from 2 to 4. await allows up to 100 rounds of 50 ms.
        againTime.setInt(ADManager._interstitial, 32);
        await(() -> logged("java_Ads_rewardvideo", "fail again load, timer: 4") == 1
                && logged("java_Ads_interstitial", "fail again load, timer: 2") == 2);

        ADConfig.ad_admob_interstitialID = interstitialID;
        // With its real ID back, a new load is expected to reach the script as a success.
        ADManager.addAdmobInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(script("onInterstitialSuccess()"));
    }
}
