/*
 * Holds one shared interstitial ad in a static field. initAd creates it once, loadAd requests an
 * ad, and showAd displays one only when it has loaded. initAd must run first, because the other
 * two do nothing while the field is null. Premium, read from Options.mIsPremium, blocks both
 * loading and showing.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial ad for the whole app: loaded by loadAd, shown at most once per load, and never
 * for premium users.
 */
public class LocalAds {
    public static String LOG_TAG = "LocalAds";
    public static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static InterstitialAd interstitialAd = null;

    public static void initAd(Activity activity) {
        if (interstitialAd == null) {
            // The application context is used, so the static ad keeps no reference to the
            // activity.
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId(INTERSTITIAL_UNIT_ID);
        }
    }

    public static void loadAd(Activity activity) {
        if (interstitialAd != null && !Options.mIsPremium) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the loaded ad, if any; returns whether it was shown.
     */
    public static boolean showAd(Activity activity, boolean isBack) {
        // Returns false without showing anything when the user has premium, initAd has not run, or
        // no ad has loaded yet.
        if (Options.mIsPremium || interstitialAd == null || !interstitialAd.isLoaded()) {
            return false;
        }
        Log.v(LOG_TAG, "showAd: on " + activity.getLocalClassName() + (isBack ? " leaving" : ""));
        interstitialAd.show();
        return true;
    }
}
