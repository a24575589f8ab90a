/*
 * Drives the home screen that the launcher opens, for a basic user: its tiles and initial state,
 * where each tile leads, the six-tap logo, and the share and rate dialogs. click and
 * clickDialogButton run the main looper after a click, so posted work finishes before the started
 * intent or dialog is read. installBrowserFor is also used by AppsTest.
 */
package com.soltevel.mpsc_marathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A fresh home screen per test, started through the manifest's launch intent.
     */
    private Options home;

    @Before
    public void setUp() throws Exception {
        // mIsPremium is static, so it is cleared first. Otherwise a premium value left by another
        // test would hide the coins, ads and buy tile that these tests check.
        Options.mIsPremium = false;
        home = (Options) Launch.startHome();
    }

    /**
     * Returns the next started intent, or null when the click started nothing, as the first five
     * logo taps do.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Clicks a button of the dialog on screen, as a user would. */
    static void clickDialogButton(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Makes startActivity fail for intents that nothing handles, except a browser for this page. */
    static void installBrowserFor(String page) {
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // that no registered activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers the browser only for an ACTION_VIEW intent on exactly this page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
    }

    @Test
    public void startShowsTheHomeScreen() {
        StringBuilder tiles = new StringBuilder();
        Launch.collectTiles(home.findViewById(android.R.id.content), tiles);
        // Labels appear in layout order, each as a space and a bracketed label; a tile that is not
        // visible drops out of the string.
        assertEquals(" [MPSC] [Daily quiz] [FAQ] [G.K] [इतिहास] [राजकारण] [भूगोल] [गणित] [English]"
                + " [Syllabus] [Favorites] [Reports] [Share] [Rate] [More apps] [Buy premium]", tiles.toString());
        // A basic user starts with 0 coins and visible ads. The marquee must be selected for its
        // text to scroll.
        assertEquals("0", ((TextView) home.findViewById(R.id.tCoins)).getText().toString());
        assertTrue(home.findViewById(R.id.tMarqueeText).isSelected());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_advertising).getVisibility());
        // logo_parnew is the unseen daily badge; DailyQuizTest checks that it turns into logo_par.
        assertEquals(R.drawable.logo_parnew, shadowOf(home.findViewById(R.id.bDaily).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.logo_mgk, shadowOf(home.findViewById(R.id.bQuiz1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void eachTileReachesItsTarget() {
        Intent faq = click(R.id.lFAQ);
        assertEquals(StudyPage.class.getName(), faq.getComponent().getClassName());
        assertEquals("ebook_faq", faq.getStringExtra("ResourceID"));
        assertEquals(EbookList.class.getName(), click(R.id.lSyllabus).getComponent().getClassName());
        assertEquals(FavoriteList.class.getName(), click(R.id.lFavs).getComponent().getClassName());
        assertEquals(ReportList.class.getName(), click(R.id.lReports).getComponent().getClassName());
        assertEquals(Billing.class.getName(), click(R.id.lBuy).getComponent().getClassName());
        assertEquals(ListApps.class.getName(), click(R.id.lMoreApps).getComponent().getClassName());
        assertEquals(Coins.class.getName(), click(R.id.tCoins).getComponent().getClassName());

        Intent mpsc = click(R.id.lQuizMPSC);
        assertEquals(SetList.class.getName(), mpsc.getComponent().getClassName());
        // Each quiz tile passes its sets as numbered extras. E.g. the MPSC tile's fourth set is
        // QP_TITLE_2018, and G.K passes logo5 as logo_mgk's id in string form.
        assertEquals(QPConfig.QP_TITLE_2018, mpsc.getStringExtra("set4"));
        Intent gk = click(R.id.lQuiz1);
        assertEquals(QPConfig.QP_TITLE_GK5, gk.getStringExtra("set5"));
        assertEquals(String.valueOf(R.drawable.logo_mgk), gk.getStringExtra("logo5"));
        Intent geo = click(R.id.lQuiz4);
        assertEquals(QPConfig.QP_TITLE_GEO2, geo.getStringExtra("set2"));
        // A tile's extras stop at its own last set, so SetList shows only that many rows.
        assertFalse("a tile carries only its own sets", geo.hasExtra("set3"));
        assertEquals(QPConfig.QP_TITLE_HIS4, click(R.id.lQuiz2).getStringExtra("set4"));
        assertEquals(QPConfig.QP_TITLE_ECO, click(R.id.lQuiz3).getStringExtra("set4"));
        assertEquals(QPConfig.QP_TITLE_COMP, click(R.id.lQuiz5).getStringExtra("set2"));
        assertEquals(QPConfig.QP_TITLE_ENG, click(R.id.lQuiz6).getStringExtra("set1"));

        // The first five logo taps start nothing; the sixth opens XpressTest.
        for (int i = 0; i < 5; i++) {
            assertEquals(null, click(R.id.bLogo));
        }
        assertEquals(XpressTest.class.getName(), click(R.id.bLogo).getComponent().getClassName());
    }

    @Test
    public void shareAndRateBuildTheirIntents() {
        click(R.id.lShare);
        // Share asks first; its positive button leads to a chooser that wraps an ACTION_SEND
        // intent.
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("MPSC Marathi"));
        // The shared text ends with the app's store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.soltevel.mpsc_marathi"));

        // Only a browser is installed: nothing handles market:, so Rate falls back to the https page.
        String page = "https://play.google.com/store/apps/details?id=com.soltevel.mpsc_marathi";
        installBrowserFor(page);
        click(R.id.lRate);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent rate = shadowOf(home).getNextStartedActivity();
        // Rate's started intent carries the https store page.
        assertEquals(page, rate.getDataString());
    }
}
