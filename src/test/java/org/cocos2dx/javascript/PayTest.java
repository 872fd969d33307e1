/*
 * Runs the purchase bridge against the billing stub's static store and checks the script calls it
 * makes for prices, purchases, cancels and restores. Answers are posted on the main looper, hence
 * the idles and awaits.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.await;
import static org.cocos2dx.javascript.AppActivityTest.script;
import static org.cocos2dx.javascript.AppActivityTest.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.c_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void unpaidStore() {
        // The stub's store is static and outlives each test, so it is emptied and set unpaid
        // first.
        c_2.products.clear();
        c_2.owned.clear();
        c_2.history.clear();
        c_2.pays = false;
    }

    @Test
    public void startReportsPricesAndConsumesWhatIsOwned() throws Exception {
        c_2.products.put("all", "$0.99");
        c_2.buy("mofaxiaowu");
        start();
        await(() -> script("onNeiGouPrice('all', '$0.99')") && script("onNeiGouSuccess('mofaxiaowu')") && c_2.owned.isEmpty());
    }

    @Test
    public void buyingSucceedsOnlyWhenTheStorePays() throws Exception {
        c_2.products.put("all", "$0.99");
        start();
        await(() -> script("onNeiGouPrice('all', '$0.99')"));

        ADManager.showNeiGou("all");
        shadowOf(Looper.getMainLooper()).idle();
        // The unpaid stub answers code 1, user cancelled; the test expects neither a success nor a
        // cancel to reach the script from it.
        assertFalse(script("onNeiGouSuccess('all')"));
        assertFalse(script("onNeiGouCancle()"));

        ADManager.showNeiGou("unknown");
        // There is no idle before this check: an unknown product is expected to get its cancel
        // right away.
        assertTrue(script("onNeiGouCancle()"));

        c_2.pays = true;
        ADManager.showNeiGou("all");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(script("onNeiGouSuccess('all')"));
        assertTrue(c_2.owned.isEmpty());
    }

    @Test
    public void restoringReportsThePurchaseHistory() throws Exception {
        c_2.buy("yuanyeyouleyuan");
        c_2.owned.clear();
        start();
        ADManager.huiFuNeiGou();
        await(() -> script("onNeiGouSuccess('yuanyeyouleyuan')"));
    }

    @Test
    public void quotesAndBackslashesReachTheScriptEscaped() throws Exception {
        c_2.products.put("all", "it's 1\\2");
        c_2.buy("o'k\\");
        start();
        // Each ' becomes \' and each \ becomes \\ in the script string. Java doubles every
        // backslash in this source, so it's 1\2 is expected as 'it\'s 1\\2'.
        await(() -> script("onNeiGouPrice('all', 'it\\'s 1\\\\2')") && script("onNeiGouSuccess('o\\'k\\\\')"));
    }
}
