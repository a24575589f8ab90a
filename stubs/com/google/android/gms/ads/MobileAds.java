// Stand-in for the ad SDK's MobileAds: initialisation and request settings are accepted and not used. No ads are fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
