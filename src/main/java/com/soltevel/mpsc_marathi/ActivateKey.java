/*
 * Reports premium by checking whether the premium file that Billing writes after a purchase exists
 * in the app's files dir.
 */
package com.soltevel.mpsc_marathi;

import android.content.Context;

import java.io.File;

public class ActivateKey {
    public static String LOG_TAG = "ActivateKey";

    /**
     * True when a bought premium has written its file (see Billing).
     */
    public static boolean checkPremiumFile(Context context) {
        return new File(context.getFilesDir(), Billing.PREMIUM_FILE).exists();
    }
}
