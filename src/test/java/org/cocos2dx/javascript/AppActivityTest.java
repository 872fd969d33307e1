package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Starts the app as Android does and returns it with its first answers delivered.
     */
    static AppActivity start() {
        // setup() takes the activity through create, start and resume, unlike create() alone.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Delivers the answers that were posted to the main thread during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Whether the script layer received the call.
     */
    static boolean script(String call) {
        // The whole message must equal the call, arguments included.
        return ShadowLog.getLogsForTag("evalString").stream().anyMatch(log -> log.msg.equals("cc[\"SDKManager\"]." + call));
    }

    /**
     * Idles the main looper until the condition holds, for answers that timers post.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 100 times, 50 ms apart, about 5 s, running the main-thread answers each
        // time.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the condition still does not hold after the last try.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startGoesThroughConsentToTheAdLoads() {
        ShadowLog.stream = System.out;
        start();
        assertTrue(script("onBannerSuccess()"));
        assertTrue(script("onInterstitialSuccess()"));
        assertTrue(script("onRewardVideoSuccess()"));
    }
}
