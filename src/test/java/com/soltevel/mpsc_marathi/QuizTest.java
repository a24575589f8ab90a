/*
 * Robolectric tests that drive the quiz screens end to end: the home Options activity starts
 * SetList, a list dialog picks a set, and ExamPage runs it in exam, practice or review mode before
 * the score lands in ReportList. Each test builds a fresh Options after resetting the shared
 * premium flag. The helpers build ExamPage straight from an intent carrying Title, ResourceID and
 * an optional Mode. Progress survives in the resume file that ExamPage writes when it pauses, and
 * the next Options launch offers to resume or discard it.
 */
package com.soltevel.mpsc_marathi;

import static com.soltevel.mpsc_marathi.HomeTest.clickDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private Options home;

    @Before
    public void setUp() {
        // mIsPremium is static and outlives a single test, so it is reset before Options is built
        // and every test sees the free version.
        Options.mIsPremium = false;
        home = Robolectric.buildActivity(Options.class).setup().get();
    }

    /**
     * A null mode leaves the Mode extra out, which is what the set list itself sends for an exam.
     * setup() runs create, start and resume, and the controller is returned so a test can pause or
     * stop the page later.
     */
    private static ActivityController<ExamPage> exam(String resource, String mode) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExamPage.class)
                .putExtra("Title", "Test paper").putExtra("ResourceID", resource);
        if (mode != null) i.putExtra("Mode", mode);
        return Robolectric.buildActivity(ExamPage.class, i).setup();
    }

    private static void answer(Activity page, int optionId) {
        page.findViewById(optionId).performClick();
    }

    /**
     * Package-private so StudyTest can import it; the view must be a TextView or the cast fails.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * ExamPage keeps an unfinished paper in this file; tests check whether it exists to tell if
     * progress was saved or cleared.
     */
    private static File resumeFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), ExamPage.RESUME_FILE);
    }

    @Test
    public void setToPaperToExamScoreReportAndReview() {
        home.findViewById(R.id.lQuiz2).performClick();
        SetList sets = Robolectric.buildActivity(SetList.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = (ListView) sets.findViewById(R.id.list);
        assertEquals(4, list.getCount());
        assertEquals(QPConfig.QP_TITLE_HIS4 + "\n250 QA", list.getItemAtPosition(3));
        list.performItemClick(null, 3, 3);
        // The dialog item chosen here decides the title and resource checked below.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(4);
        // Runs work that the item click queued on the main looper, so the dialog whose positive
        // button is pressed next is in place.
        ShadowLooper.idleMainLooper();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent started = shadowOf(sets).getNextStartedActivity();
        assertEquals("इतिहास 35", started.getStringExtra("Title"));
        assertEquals("file_marathi_his_35", started.getStringExtra("ResourceID"));
        assertFalse(started.hasExtra("Mode"));

        ExamPage page = Robolectric.buildActivity(ExamPage.class, started).setup().get();
        assertEquals("Question 1/3", text(page, R.id.tQNo));
        answer(page, R.id.rC);
        // In exam mode a choice gives no feedback; the answer text stays empty until review.
        assertEquals("", text(page, R.id.tAnswer));
        page.findViewById(R.id.next).performClick();
        answer(page, R.id.rB);
        page.findViewById(R.id.previous).performClick();
        // Going back restores the earlier choice C, so each question keeps its own answer.
        assertTrue(((RadioButton) page.findViewById(R.id.rC)).isChecked());
        page.findViewById(R.id.next).performClick();
        page.findViewById(R.id.next).performClick();
        answer(page, R.id.rB);
        page.findViewById(R.id.bSubmit).performClick();
        AlertDialog score = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The answers were C, B and B, and the review below shows the second was wrong, so two
        // right gives 2/3.
        assertTrue(shadowOf(score).getMessage().toString().startsWith("Score: 2/3"));
        // Submitting deletes the resume file, so a finished paper is not offered again.
        assertFalse(resumeFile().exists());

        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent reviewIntent = shadowOf(page).getNextStartedActivity();
        assertTrue(page.isFinishing());
        ExamPage review = Robolectric.buildActivity(ExamPage.class, reviewIntent).setup().get();
        review.findViewById(R.id.next).performClick();
        assertEquals("Your answer: B. लोकमान्य टिळक\nRight answer: A. महात्मा जोतिबा फुले", text(review, R.id.tAnswer));
        // Review shows both the given answer and the right one, and it disables the options.
        assertFalse(review.findViewById(R.id.rA).isEnabled());
        review.findViewById(R.id.bSubmit).performClick();
        assertTrue(review.isFinishing());

        ReportList reports = Robolectric.buildActivity(ReportList.class).setup().get();
        String row = (String) ((ListView) reports.findViewById(R.id.list)).getItemAtPosition(0);
        // The time part varies from run to run, so only the title and score prefix are compared.
        assertTrue(row, row.startsWith("इतिहास 35\nScore: 2/3   Time: "));
    }

    @Test
    public void reportsAndFavoritesSayWhenEmpty() {
        Robolectric.buildActivity(ReportList.class).setup();
        assertEquals("No reports stored yet !", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(FavoriteList.class).setup();
        assertEquals("No favorite Q/A stored !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void practiceShowsTheRightAnswerAfterEachChoice() {
        ExamPage page = exam("file_marathi_eng_01", "Practice").get();
        answer(page, R.id.rA);
        assertEquals("Wrong. Right answer: B. quick", text(page, R.id.tAnswer));
        // Practice lets the user choose again, and each choice replaces the feedback.
        answer(page, R.id.rB);
        assertEquals("Correct ! Right answer: B. quick", text(page, R.id.tAnswer));
    }

    @Test
    public void leavingSavesAndHomeOffersToResumeOrCancel() throws Exception {
        ActivityController<ExamPage> controller = exam("file_marathi_gk_01", "Practice");
        answer(controller.get(), R.id.rB);
        controller.get().findViewById(R.id.next).performClick();
        controller.pause().stop();
        // Pausing and stopping write the resume file, with the title at index 0, the resource at 1
        // and the stored mode at 6.
        List<String> lines = ExamPage.readLines(home, ExamPage.RESUME_FILE);
        assertEquals("Test paper", lines.get(0));
        assertEquals("file_marathi_gk_01", lines.get(1));
        assertEquals(ExamPage.MODE_PRACTICE_EXAM, lines.get(6));

        Options again = Robolectric.buildActivity(Options.class).setup().get();
        // A new Options sees the file when it starts and asks whether to resume.
        assertEquals("Resume your previous Quiz/Exam ?", shadowOf(ShadowAlertDialog.getLatestDialog()).getTitle());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent resume = shadowOf(again).getNextStartedActivity();
        assertEquals("Practice", resume.getStringExtra("Mode"));
        ExamPage resumed = Robolectric.buildActivity(ExamPage.class, resume).setup().get();
        assertTrue(((RadioButton) resumed.findViewById(R.id.rB)).isChecked());
        assertTrue(text(resumed, R.id.tAnswer).startsWith("Correct !"));
        resumed.findViewById(R.id.bSubmit).performClick();
        assertFalse(resumeFile().exists());

        // A pause alone, without stop, already writes the file.
        exam("file_marathi_gk_01", null).pause();
        assertTrue(resumeFile().exists());
        Robolectric.buildActivity(Options.class).setup();
        // Choosing cancel on the resume prompt deletes the file.
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(resumeFile().exists());
    }

    @Test
    public void starStoresTheQuestionAndLongPressRemovesIt() {
        ExamPage page = exam("file_marathi_gk_01", null).get();
        // The star saves the current question with its answer letter and text, and FavoriteList
        // shows them as one row.
        page.findViewById(R.id.bStar).performClick();
        FavoriteList favorites = Robolectric.buildActivity(FavoriteList.class).setup().get();
        ListView list = (ListView) favorites.findViewById(R.id.list_product);
        assertEquals("महाराष्ट्राचा राज्य प्राणी कोणता?\nAns. B. शेकरू", list.getItemAtPosition(0));
        // A long press removes the row from the list and from the stored favorites.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(0, list.getCount());
        assertTrue(new SharedPreference().getFavorites(favorites).isEmpty());
    }

    @Test
    public void aPaperWithNoQuestionsToastsAndCloses() {
        ExamPage page = exam("file_marathi_gk_02", null).get();
        // A paper whose resource yields no questions shows a toast and finishes at once.
        assertTrue(page.isFinishing());
        assertEquals("Questions not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parsingRules() {
        List<String[]> plain = ExamPage.parseQuestions("Q1. Two\nlines\nA.a\nB. b\nC.c\nD.d\nAns.D\n"
                + "Q2. No answer\nA.a\nB.b\nC.c\nD.d\nAns.E\n");
        // Each question becomes an array: index 0 holds the question, 1 to 4 the options A to D,
        // and 5 the answer letter. The second entry is dropped because its answer E is not one of
        // A to D.
        assertEquals(1, plain.size());
        // Lines between the Q line and option A are joined into a two-line question.
        assertEquals("Two\nlines", plain.get(0)[0]);
        // The space after "B." is trimmed off the option text.
        assertEquals("b", plain.get(0)[2]);
        assertEquals("D", plain.get(0)[5]);

        // The JSON-style paper goes through TeluguParse: Windows line ends, a two-line question.
        List<String[]> json = ExamPage.parseQuestions(Utils.readTxtFromResource(home, "file_marathi_geo_01"));
        assertEquals(3, json.size());
        assertEquals("महाराष्ट्रातील सर्वात उंच शिखर कोणते?", json.get(0)[0]);
        assertEquals("कळसूबाई", json.get(0)[2]);
        assertEquals("B", json.get(0)[5]);
        assertEquals("भारताच्या पश्चिम किनाऱ्याला लागून\nकोणता समुद्र आहे?", json.get(2)[0]);
        assertEquals("लाल समुद्र", json.get(2)[4]);
        assertEquals("C", json.get(2)[5]);
        assertEquals("", TeluguParse.teluguParse("{\n}"));
        // For this resource readTxtFromResource gives null rather than throwing.
        assertNull(Utils.readTxtFromResource(home, "file_marathi_geo_02"));

        // getNormalString turns each <br> tag into a newline.
        assertEquals("a\nb", ExamPage.getNormalString("a<br>b").toString());
    }
}
