// Stand-in for the Facebook Audience Network SDK: no ad server is contacted; every load reports
// no fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Full-screen ad that never loads. Each loadAd ends, later on the main thread, in onError on the
 * config's listener, unless destroy was called first.
 */
public class InterstitialAd implements Ad {

    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialAdLoadConfig config) {
        InterstitialAdListener listener = config.adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && !destroyed) {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }

    public void destroy() {
        destroyed = true;
    }

    /** What loadAd needs: the listener to report to. */
    public static final class InterstitialAdLoadConfig {

        private final InterstitialAdListener adListener;

        private InterstitialAdLoadConfig(InterstitialAdListener adListener) {
            this.adListener = adListener;
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {

        private InterstitialAdListener adListener;

        private InterstitialAdLoadConfigBuilder() {
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            adListener = listener;
            return this;
        }

        public InterstitialAdLoadConfig build() {
            return new InterstitialAdLoadConfig(adListener);
        }
    }
}
