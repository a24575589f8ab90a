/*
 * Checks the basic and premium paths. Buying with no store available leaves the user basic. A
 * premium file in the app's files directory makes a new home screen hide the coins, ads and buy
 * tile, and other screens hide their ads too. The interstitial shows once per load and not for
 * premium users.
 */
package com.soltevel.mpsc_marathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Runs before and after each test because mIsPremium is static and would otherwise carry
     * premium state into other tests.
     */
    @Before
    @After
    public void basicUser() {
        Options.mIsPremium = false;
    }

    @Test
    public void buyingWithNoStoreSaysSoAndLeavesTheUserBasic() {
        Options home = Robolectric.buildActivity(Options.class).setup().get();
        home.findViewById(R.id.lBuy).performClick();
        Billing billing = Robolectric.buildActivity(Billing.class, shadowOf(home).getNextStartedActivity()).setup().get();
        billing.findViewById(R.id.bBuy).performClick();
        assertEquals("Buying is not available now, try again later", ShadowToast.getTextOfLatestToast());
        // No premium file was written, and the static flag stays false.
        assertFalse(ActivateKey.checkPremiumFile(home));
        assertFalse(Options.mIsPremium);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_advertising).getVisibility());
    }

    @Test
    public void thePremiumFileTurnsTheAppPremium() throws Exception {
        Options basic = Robolectric.buildActivity(Options.class).setup().get();
        // The first home screen only supplies the files directory; the file is checked when the
        // second home screen is created.
        assertTrue(new File(basic.getFilesDir(), Billing.PREMIUM_FILE).createNewFile());
        Options home = Robolectric.buildActivity(Options.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.tCoins).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_advertising).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lBuy).getVisibility());

        home.findViewById(R.id.lFAQ).performClick();
        StudyPage page = Robolectric.buildActivity(StudyPage.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.ll_advertising).getVisibility());
        // FavoriteList built without extras also hides its ads once the premium state is set.
        FavoriteList favorites = Robolectric.buildActivity(FavoriteList.class).setup().get();
        assertEquals(View.GONE, favorites.findViewById(R.id.ll_advertising).getVisibility());
    }

    @Test
    public void theInterstitialShowsOncePerLoadAndNeverForPremium() {
        Options home = Robolectric.buildActivity(Options.class).setup().get();
        LocalAds.initAd(home);
        LocalAds.loadAd(home);
        // After a load the first showAd returns true, and the next returns false until loadAd runs
        // again.
        assertTrue(LocalAds.showAd(home, false));
        assertFalse(LocalAds.showAd(home, true));
        LocalAds.loadAd(home);
        // Even after a fresh load, the premium flag makes showAd return false.
        Options.mIsPremium = true;
        assertFalse(LocalAds.showAd(home, true));
    }
}
