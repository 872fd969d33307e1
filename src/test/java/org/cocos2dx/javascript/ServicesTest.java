/*
 * Checks the bridge's other services after a normal start: the rate dialog and store links, the
 * privacy page, saving a screenshot to the gallery, sharing by e-mail, analytics events, the
 * review flow and locale codes. Results are read from the intents the activity starts, from
 * dialogs, from a content resolver stream and from log lines. started() idles the main looper
 * first so posted work has run, and gives null when no activity was started.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private AppActivity activity;

    @Before
    public void startApp() {
        activity = start();
    }

    private Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean logged(String tag, String text) {
        // Needs an exact match, unlike the endsWith count in AdsTest.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(text));
    }

    @Test
    public void rateDialogOpensThisAppInTheStore() {
        ADManager.showCommon();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this APP", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = started();
        assertEquals("market://details?id=org.cocos2dx.javascript", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void moreGamesAndOtherLinksOpenInTheStore() {
        ADManager.onMore();
        Intent more = started();
        assertEquals(ADConfig.moreUrl, more.getDataString());
        assertEquals("com.android.vending", more.getPackage());
        ADManager.onOpenOther("market://details?id=other.game");
        Intent other = started();
        assertEquals("market://details?id=other.game", other.getDataString());
        assertEquals("com.android.vending", other.getPackage());

        // With resolution checked, starting an intent that nothing handles throws, so the test
        // expects onMore to catch it and start nothing.
        shadowOf(activity.getApplication()).checkActivities(true); // no store app installed
        ADManager.onMore();
        assertNull(started());
    }

    @Test
    public void privacyPolicyOpensInAnyApp() {
        ADManager.onYinSiZhengCe();
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(ADConfig.yinsiUrl, intent.getDataString());
        // No package is set, so the system may pick any app that views the link.
        assertNull(intent.getPackage());
    }

    /**
     * Native graphics mode is needed so that compress below writes real PNG bytes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotGoesToTheGallery() throws Exception {
        String path = ADManager.getSDPictures();
        assertEquals(activity.getExternalFilesDir(null) + "/" + ADConfig.phoneName + ".png", path);
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Insert id 1 together with the registered stream sends whatever is written to the new
        // gallery row into gallery, so a size above 0 shows the copy happened.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        ADManager.savePrintScreen(path);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gallery.size() > 0);
        // The title ends in a full-width exclamation mark and must match exactly.
        assertEquals("Success！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void emailSharesTheStoreLink() {
        // This test does not look at the file; it checks only the chooser and the plain-text
        // message with the store link.
        ADManager.sendEmailPrintScreen("unused.png");
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("E-mail", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=org.cocos2dx.javascript"));
    }

    @Test
    public void analyticsEventsReachTheService() {
        ADManager.addFirebaseInfo("tutorial_end");
        ADManager.addFirebaseLevel(3);
        // The trailing space in the prefix keeps a longer event name from matching. The parameter
        // must follow with its value: 1 for the tutorial and 3 for the level.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("tutorial_end ") && log.msg.contains("tutorial_end=1")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("level_up ") && log.msg.contains("level=3")));
    }

    @Test
    public void reviewIsRequestedThenLaunched() {
        ADManager.showReview();
        // Both log lines, request and then launch, must appear under show_review.
        assertTrue(logged("show_review", "show Review Success"));
        assertTrue(logged("show_review", "show Review submit Success"));
    }

    @Test
    public void countryAndLanguageComeFromTheLocale() {
        // The default locale is JVM-wide, so it is saved and put back in finally even if an
        // assertion fails.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.CANADA_FRENCH);
            assertEquals("CA", ADManager.getCountry());
            assertEquals("fr", ADManager.getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }
}
