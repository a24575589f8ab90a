/*
 * Chooses and starts the quiz paper for the day, keeping the choice in private preferences.
 * showDailyQuiz reuses the stored paper while the stored day is today and picks a new one
 * otherwise. pickPaper draws at random among the names in QPConfig.RandPick that exist as raw
 * resources. newQuizNeeded compares the day of the last opening with today.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The daily quiz: one paper a day, picked at random from QPConfig.RandPick among the papers that
 * the app holds.
 */
public class RandomQuiz {
    public static String LOG_TAG = "RandomQuiz";
    private static final String PREFS_NAME = "DAILY_QUIZ";
    private static final String KEY_DAY = "day";
    private static final String KEY_PAPER = "paper";
    /**
     * Day the daily quiz was last opened; newQuizNeeded reads it.
     */
    private static final String KEY_OPENED = "opened";

    /**
     * Starts ExamPage on today's paper, or with newPick on a fresh random paper.
     */
    public static void showDailyQuiz(Activity activity, boolean newPick) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String today = today();
        String paper = prefs.getString(KEY_PAPER, null);
        // A new pick is made on a new day, when nothing is stored yet, or for a quick test.
        if (newPick || !today.equals(prefs.getString(KEY_DAY, null))) {
            paper = pickPaper(activity);
            if (paper == null) {
                Toast.makeText(activity.getApplicationContext(), "No quiz available", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A quick test saves nothing, so it neither changes today's paper nor counts as opening
        // the daily quiz.
        if (!newPick) {
            prefs.edit().putString(KEY_DAY, today).putString(KEY_PAPER, paper).putString(KEY_OPENED, today).apply();
        }
        Intent i = new Intent(activity, ExamPage.class);
        i.putExtra("Title", newPick ? "Quick test" : "Daily quiz");
        i.putExtra("ResourceID", paper);
        activity.startActivity(i);
    }

    /**
     * True until today's daily quiz has been opened.
     */
    public static boolean newQuizNeeded(Context context) {
        return !today().equals(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_OPENED, null));
    }

    private static String pickPaper(Context context) {
        List<String> held = new ArrayList<>();
        for (String[] set : QPConfig.RandPick) {
            for (String paper : set) {
                // getIdentifier gives 0 for a name with no raw resource, so such names are
                // skipped. A name listed in two sets is added twice and so is twice as likely to
                // be drawn.
                if (context.getResources().getIdentifier(paper, "raw", context.getPackageName()) != 0) {
                    held.add(paper);
                }
            }
        }
        return held.isEmpty() ? null : held.get(new Random().nextInt(held.size()));
    }

    private static String today() {
        // A day key in local time, so the daily quiz changes at local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
