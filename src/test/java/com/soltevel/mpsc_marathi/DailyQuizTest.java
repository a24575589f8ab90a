/*
 * Exercises the home screen's quiz entry points. The daily tile opens an ExamPage paper that stays
 * the same on later taps. Six logo taps open XpressTest, which starts a random paper without
 * counting as the daily quiz.
 */
package com.soltevel.mpsc_marathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {

    @Test
    public void dailyTileOpensTodaysHeldPaperAndTheBadgeTurnsSeen() {
        ActivityController<Options> controller = Robolectric.buildActivity(Options.class).setup();
        Options home = controller.get();
        home.findViewById(R.id.lDaily).performClick();
        Intent first = shadowOf(home).getNextStartedActivity();
        assertEquals(ExamPage.class.getName(), first.getComponent().getClassName());
        // Non-null text proves that the passed resource name exists as a raw resource.
        assertNotNull(Utils.readTxtFromResource(home, first.getStringExtra("ResourceID")));

        // Pausing and resuming refreshes the home screen, so the daily badge now shows the seen
        // drawable instead of logo_parnew.
        controller.pause().resume();
        assertEquals(R.drawable.logo_par, shadowOf(home.findViewById(R.id.bDaily).getBackground()).getCreatedFromResId());
        // Five more taps all get the first paper's resource, so the chosen paper is held rather
        // than redrawn.
        for (int i = 0; i < 5; i++) {
            home.findViewById(R.id.lDaily).performClick();
            assertEquals(first.getStringExtra("ResourceID"), shadowOf(home).getNextStartedActivity().getStringExtra("ResourceID"));
        }
    }

    @Test
    public void sixthLogoTapOpensAFreshRandomPaper() {
        Options home = Robolectric.buildActivity(Options.class).setup().get();
        for (int i = 0; i < 6; i++) {
            home.findViewById(R.id.bLogo).performClick();
        }
        XpressTest xpress = Robolectric.buildActivity(XpressTest.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent paper = shadowOf(xpress).getNextStartedActivity();
        assertEquals(ExamPage.class.getName(), paper.getComponent().getClassName());
        assertNotNull(Utils.readTxtFromResource(home, paper.getStringExtra("ResourceID")));
        // XpressTest has already finished by the time its paper is started.
        assertTrue(xpress.isFinishing());
        // newQuizNeeded stays true, so the quick test stored no daily quiz.
        assertTrue("a quick test is not the daily quiz", RandomQuiz.newQuizNeeded(home));
    }
}
