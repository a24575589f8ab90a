/*
 * Reads the rank string saved under key rank in the private RANK preferences, giving null when
 * nothing is saved.
 */
package com.soltevel.mpsc_marathi;

import android.content.Context;

public class Rank {
    public static String LOG_TAG = "Rank";

    /**
     * The stored rank, or null when none is stored.
     */
    public static String readStoredRank(Context context) {
        return context.getSharedPreferences("RANK", Context.MODE_PRIVATE).getString("rank", null);
    }
}
