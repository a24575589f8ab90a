/*
 * Robolectric tests for the study screens, each starting from a fresh free-mode Options screen.
 * The FAQ tests open StudyPage from the home row and page through it. They also check that reading
 * time turns into coins, which a later Options screen and the Coins screen both show. The syllabus
 * tests open EbookList, which copies a raw PDF into the PDF folder and hands it to a viewer by
 * content URI, or asks for storage permission first. The last tests cover offline loading and
 * StudyPage.parsePages on its own.
 */
package com.soltevel.mpsc_marathi;

import static com.soltevel.mpsc_marathi.HomeTest.clickDialogButton;
import static com.soltevel.mpsc_marathi.QuizTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import com.soltevel.utils.PDF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {
    private Options home;

    @Before
    public void setUp() {
        Options.mIsPremium = false;
        home = Robolectric.buildActivity(Options.class).setup().get();
    }

    /**
     * Builds StudyPage from the intent Options started, so it gets the extras the home row sends.
     */
    private StudyPage openFaq() {
        home.findViewById(R.id.lFAQ).performClick();
        return Robolectric.buildActivity(StudyPage.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void faqPagesThroughAndReadingEarnsCoins() {
        StudyPage faq = openFaq();
        assertEquals("Page.1/4", text(faq, R.id.pageCount));
        assertEquals("How do I start a quiz?", text(faq, R.id.heading));
        assertTrue(text(faq, R.id.para).contains("a paper.\nChoose Exam"));
        ViewGroup holder = (ViewGroup) faq.findViewById(R.id.image_view_holder);
        // A page with an image gives its holder child a width above 1, while a page without one
        // leaves that width at exactly 1.
        assertTrue("the page's image is shown", holder.getChildAt(0).getLayoutParams().width > 1);
        faq.findViewById(R.id.previous).performClick();
        // Previous on the first page stays there rather than wrapping.
        assertEquals("Page.1/4", text(faq, R.id.pageCount));
        faq.findViewById(R.id.next).performClick();
        assertEquals("Page.2/4", text(faq, R.id.pageCount));
        assertEquals("no image on page 2", 1, holder.getChildAt(0).getLayoutParams().width);

        faq.startTime -= 125_000L; // 125 s of reading
        faq.onBackPressed();
        assertEquals("Exit this study-page ?", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // The 125 s taken off startTime earns 2 coins once the exit is confirmed.
        assertEquals("2 coins added", ShadowToast.getTextOfLatestToast());
        assertTrue(faq.isFinishing());

        Options again = Robolectric.buildActivity(Options.class).setup().get();
        // The coins are stored, so a new Options screen and the Coins screen both show 2.
        assertEquals("2", text(again, R.id.tCoins));
        again.findViewById(R.id.tCoins).performClick();
        Coins coins = Robolectric.buildActivity(Coins.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("Your coins: 2", text(coins, R.id.tCoinCount));
    }

    private EbookList openSyllabus() {
        home.findViewById(R.id.lSyllabus).performClick();
        EbookList books = Robolectric.buildActivity(EbookList.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = (ListView) books.findViewById(R.id.list);
        // There are five syllabus rows, and row 1 is backed by the raw resource mpsc_group_b.
        assertEquals(5, list.getCount());
        list.performItemClick(null, 1, 1);
        return books;
    }

    @Test
    public void syllabusRowOpensItsPdfThroughTheFileProvider() throws Exception {
        // Granting storage write first lets EbookList copy the PDF instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EbookList books = openSyllabus();
        byte[] expected;
        try (InputStream in = books.getResources().openRawResource(R.raw.mpsc_group_b)) {
            expected = in.readAllBytes();
        }
        // The copy under the PDF folder must match the raw resource byte for byte.
        assertArrayEquals(expected, Files.readAllBytes(Paths.get(PDF.getPDFFolderPath(books), PDF._localPDFFile)));
        Intent view = shadowOf(books).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file is passed as a content URI under the app's FileProvider authority, not as a
        // file path.
        assertEquals("content://com.soltevel.mpsc_marathi.my.package.name.provider/sepl/_locfile.pdf", view.getDataString());
    }

    @Test
    public void syllabusRowWithoutPermissionAsksForIt() {
        EbookList books = openSyllabus();
        // Without the grant, EbookList requests it with request code 8 and tells the user.
        assertEquals(8, shadowOf(books).getLastRequestedPermission().requestCode);
        assertEquals("Enable permissions for PDF viewing and try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineStudyPageTellsTheUser() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StudyPage faq = openFaq();
        assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString()
                .startsWith("Connect to the internet to read this study page"));
        // While offline, the page count is left empty.
        assertEquals("", text(faq, R.id.pageCount));

        faq.findViewById(R.id.next).performClick(); // still offline: the page stays
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        faq.findViewById(R.id.next).performClick();
        // Once connected, next loads the page and shows page 2.
        assertEquals("Page.2/4", text(faq, R.id.pageCount));
    }

    @Test
    public void parsePagesCountsHeadLinesOnly() {
        // parsePages needs no created activity, so a bare instance is enough.
        StudyPage page = new StudyPage();
        assertEquals(0, page.parsePages(null));
        // Only "** HEAD=" lines count, so text before them and a PARA line with no head give 0.
        assertEquals(0, page.parsePages("text before any page\n** PARA=no head"));
        // IMG and PARA lines add nothing to the count: two heads give 2.
        assertEquals(2, page.parsePages("intro\n** HEAD=One\n** IMG=map1.png\n** PARA=x\n** HEAD=Two"));
    }
}
