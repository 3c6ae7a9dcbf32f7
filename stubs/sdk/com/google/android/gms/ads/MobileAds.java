// Stand-in for the Google Mobile Ads SDK: no ad server is contacted; every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;

/** Process-wide setup. The stand-in has nothing to set up. */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
