/*
 * Keeps the coin balance as a string in private preferences and shows it on this screen. addCoins
 * adds to the stored count unless the stored value is COIN_UPGRADE, which then stays in place.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the coin balance. Coins are earned by reading study pages (see StudyPage).
 */
public class Coins extends Activity {
    public static String LOG_TAG = "Coins";
    /**
     * Stored in place of a count, it hides the coin counter on the home screen.
     */
    public static final String COIN_UPGRADE = "UPGRADE";
    private static final String PREFS_NAME = "COINS";
    private static final String KEY_COINS = "coins";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coins);
        TextView tCoinCount = (TextView) findViewById(R.id.tCoinCount);
        tCoinCount.setText("Your coins: " + readCoins(this));
    }

    public static String readCoins(Context context) {
        // A missing value reads as zero coins.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_COINS, "0");
    }

    public static void addCoins(Context context, int coins) {
        String stored = readCoins(context);
        // Once the upgrade marker is stored, coins are no longer counted, so nothing here
        // overwrites the marker.
        if (stored.equals(COIN_UPGRADE)) {
            return;
        }
        // The count is stored as text, so 12 stored plus 5 earned is written back as 17.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_COINS, String.valueOf(Integer.parseInt(stored) + coins)).apply();
    }
}
