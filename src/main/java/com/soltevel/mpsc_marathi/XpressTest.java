/*
 * Calls RandomQuiz.showDailyQuiz with true and finishes at once. This screen sets no layout and
 * only hands over to the paper it opens.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hidden quick test (six taps on the home screen's logo): a fresh random paper.
 */
public class XpressTest extends Activity {
    public static String LOG_TAG = "XpressTest";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RandomQuiz.showDailyQuiz(this, true);
        finish();
    }
}
