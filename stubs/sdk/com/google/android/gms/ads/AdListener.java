// Stand-in for the Google Mobile Ads SDK: no ad server is contacted; every load reports no fill.
package com.google.android.gms.ads;

/** Ad events; the app overrides the ones it needs. Only onAdFailedToLoad is ever called here. */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
