/*
 * Shows the page from the "url" extra in a full-screen WebView with JavaScript on, and sets up
 * interstitial ads around it. The ad network is chosen by the fourth location saved in
 * AdsLocationPreferences, matched against "admob", "startapp", "leadbolt", the fb_ads string or
 * "noad". onCreate builds the AdMob, Facebook and StartApp interstitials, starts loading them,
 * registers the Leadbolt listener and caches its module. It then calls checkAdsLocation before
 * loading the page. Page load errors appear as a toast with the error description.
 */
package com.telderix.cricket.tv;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class WebViewActivity extends AppCompatActivity {
    /**
     * Built at field initialization with this activity as its context; onPause and onResume
     * forward the activity's lifecycle to it.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    private AdsLocationPreferences locationPreferences;
    private InterstitialAd interstitialAdFb;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private WebView mWebview;

    private void cacheLeadBolt() {
        // Any existing module is dropped first, then "inapp" is cached; onModuleCached in
        // leadboltListener shows it when leadbolt is the chosen network.
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(this, "inapp");
    }

    private void checkAdsLocation() {
        // Each branch compares the same stored value; an unmatched value or "noad" shows nothing
        // from this method.
        if (locationPreferences.getFourthLocation().equals("admob")) {
            // This listener replaces the empty one set in newInterstitialAd, so the AdMob ad shows
            // as soon as a load finishes.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        } else if (locationPreferences.getFourthLocation().equals("startapp")) {
            StartAppAd.onBackPressed(this);
        } else if (locationPreferences.getFourthLocation().equals("leadbolt")) {
            showLeadBolt();
        } else if (locationPreferences.getFourthLocation().equals(getResources().getString(R.string.fb_ads))) {
            showFbInters();
        } else if (locationPreferences.getFourthLocation().equals("noad")) {
        }
    }

    private void checkBackAdsLocation() {
        if (locationPreferences.getFourthLocation().equals("admob")) {
            loadInterstitial();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        } else if (locationPreferences.getFourthLocation().equals("startapp")) {
            StartAppAd.onBackPressed(this);

        } else if (locationPreferences.getFourthLocation().equals("leadbolt")) {
            showLeadBolt();
        } else if (locationPreferences.getFourthLocation().equals("noad")) {
        }
    }

    private void loadInterstitial() {
        // Loads into the single mInterstitialAd built in onCreate; whatever listener it holds when
        // loading ends decides what happens next.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void loadStartAppInterstitial() {
        // Runs when StartApp has received an ad and shows it only when startapp is the chosen
        // network; the display callbacks do nothing.
        if (locationPreferences.getFourthLocation().equals("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad
                                             ad) {

                }

                @Override
                public void adDisplayed(Ad
                                                ad) {

                }

                @Override
                public void adClicked(Ad
                                              ad) {

                }

                @Override
                public void adNotDisplayed(Ad
                                                   ad) {

                }
            });
        }
    }

    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        // The ad unit comes from the interstitial_full_screen string. The listener set here does
        // nothing and is replaced when admob is chosen.
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;
    }

    private void showFbInters() {
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // The Facebook interstitial is shown from its own load callback, so it appears as
                // soon as it is ready; errors are ignored.
                interstitialAdFb.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        };

        interstitialAdFb.loadAd(
                interstitialAdFb.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void showInterstitial() {
        // Shows nothing unless the ad has finished loading.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void showLeadBolt() {
        AppTracker.loadModule(this, "inapp");
    }

    private AppModuleListener leadboltListener = new AppModuleListener() {
        @Override
        public void onModuleLoaded(String type) {
        }

        @Override
        public void onModuleFailed(String type, String msg, boolean didCache) {
        }

        @Override
        public void onModuleClicked(String type) {
        }

        @Override
        public void onModuleClosed(String type, boolean incentive) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onModuleCached(String type) {
            // The callback may arrive off the main thread, so the check and the display run
            // through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Displays the cached module only when leadbolt is still the chosen network.
                    if (locationPreferences.getFourthLocation().equals("leadbolt")) {
                        showLeadBolt();
                    }
                }
            });
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Created in code rather than from a layout; setContentView below makes it the whole
        // screen.
        mWebview = new WebView(this);
        locationPreferences = new AdsLocationPreferences(this);
        // The Facebook interstitial must exist before checkAdsLocation runs, since showFbInters
        // loads it directly.
        interstitialAdFb = new InterstitialAd(this, getResources().getString(R.string.facebook_inters));
        mInterstitialAd = newInterstitialAd();
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });
        // Loading starts before checkAdsLocation attaches the admob listener; the listener held
        // when loading ends handles the result.
        loadInterstitial();

        // Every instance sets its own listener, cleared again in onDestroy. After recreation the
        // session start is skipped.
        AppTracker.setModuleListener(leadboltListener);
        if (savedInstanceState == null) { // Activity opened and not restored
            AppTracker.startSession(WebViewActivity.this, getResources().getString(R.string.LEADBOLT_API_KEY));
        }
        cacheLeadBolt();
        // Called after the ad objects and the Leadbolt cache are set up, since its branches use
        // them.
        checkAdsLocation();

        String url = "";
        // Without extras the empty string is loaded; with extras but no "url", getString gives
        // null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            url = b.getString("url");
        }
        // JavaScript is enabled before loadUrl, so the first page can already run scripts.
        mWebview.getSettings().setJavaScriptEnabled(true);
        final Activity activity = this;
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Both error callbacks end here and show the description as a short toast; the
                // page is not reloaded.
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(webView, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        });

        mWebview.loadUrl(url);
        setContentView(mWebview);
    }

    @Override
    protected void onDestroy() {
        // Frees the Facebook interstitial built in onCreate before the activity goes away.
        if (interstitialAdFb != null) {
            interstitialAdFb.destroy();
        }
        AppTracker.setModuleListener(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }
}
