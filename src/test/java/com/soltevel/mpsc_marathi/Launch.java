/*
 * Starts the app the way the Android launcher would, using the manifest's launch intent, and
 * prints the home screen's title, coins, promo text and tile labels. HomeTest reuses startHome and
 * collectTiles, so the tiles printed here are the ones it asserts.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the Android host's part. It resolves the launcher activity from the manifest,
 * starts it and prints what the home screen shows. Run it with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Starts the activity that the manifest names as the launcher, as the home screen does. */
    static Activity startHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names the activity class. asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the views are ready to read.
        return Robolectric.buildActivity(home, launch).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = startHome();
        System.out.println("== " + activity.getTitle() + " (" + activity.getClass().getSimpleName() + ")");
        System.out.println("Coins: " + ((TextView) activity.findViewById(R.id.tCoins)).getText());
        System.out.println("Promo: " + ((TextView) activity.findViewById(R.id.tMarqueeText)).getText());
        StringBuilder tiles = new StringBuilder();
        collectTiles(activity.findViewById(android.R.id.content), tiles);
        System.out.println("Tiles:" + tiles);
    }

    /** Each visible clickable tile, by the label it shows. */
    static void collectTiles(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so none of its labels are collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // A clickable group counts as one tile. Only its direct TextView children give labels, and
        // it is not searched deeper; e.g. a clickable layout holding an icon and a FAQ text adds "
        // [FAQ]".
        if (view.isClickable() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof TextView) out.append(" [").append(((TextView) child).getText()).append("]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTiles(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
