// Stand-in for the Google Mobile Ads SDK: no ad server is contacted; every load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Full-screen ad that never loads. Each loadAd ends, later on the main thread, in
 * onAdFailedToLoad(3) on whichever listener is set at that moment.
 */
public class InterstitialAd {

    /** The error code for "no fill". */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    /** The context is not used, so it may be null. */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }
}
