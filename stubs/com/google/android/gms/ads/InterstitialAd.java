// Stand-in for the ad SDK's InterstitialAd: a load makes one ad ready and a show uses it up. No ads are fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Ready at once here, whereas the SDK loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
