// Stand-in for the StartApp SDK: no ad server is contacted; every load reports no fill.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Full-screen ad that never loads. loadAd ends in onFailedToReceiveAd and showAd in adNotDisplayed,
 * both later on the main thread.
 */
public class StartAppAd implements Ad {

    /** The context is not used. */
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    /** Would show an ad on leaving the screen; there is none to show. */
    public static void onBackPressed(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }

    public void showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adNotDisplayed(this));
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
