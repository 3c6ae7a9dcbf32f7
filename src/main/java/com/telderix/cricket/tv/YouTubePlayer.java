/*
 * Full-screen activity that plays one YouTube video, whose id comes from the "youtube_video_id"
 * extra, surrounded by interstitial and banner ads from several ad libraries. onCreate prepares
 * the StartApp, AdMob and Facebook ad objects, starts the asynchronous initialization of the
 * YouTube player view and registers the AppTracker module listener; onInitializationSuccess then
 * loads the stored id. Which library may show an ad depends on the string from
 * AdsLocationPreferences.getFourthLocation(), checked in checkAdsLocation and again inside several
 * load callbacks, so an ad is shown only by the library matching that value. The lifecycle
 * overrides pause, resume and release the ad objects and clear the AppTracker listener set in
 * onCreate.
 */
package com.telderix.cricket.tv;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class YouTubePlayer extends YouTubeBaseActivity implements com.google.android.youtube.player.YouTubePlayer.OnInitializedListener {
    /**
     * Request code given to the error dialog in onInitializationFailure; onActivityResult matches
     * it to retry player initialization.
     */
    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    private com.google.android.youtube.player.YouTubePlayer youTubePlayerr;
    /**
     * Stays empty when the intent has no extras; if extras exist without the key, getString
     * returns null and videoId becomes null.
     */
    String videoId = "";


    /**
     * Built at field initialization with this activity as its context, before onCreate runs.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    private AdsLocationPreferences locationPreferences;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AdView mAdView;
    LinearLayout admobLayout,startAddLayout;
    private InterstitialAd interstitialAdFb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turned off before any StartApp load so the library shows no splash or automatic
        // interstitial of its own.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_you_tube_player);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // Created here but loaded only by showFbInters; onDestroy releases it.
        interstitialAdFb = new InterstitialAd(this, getResources().getString(R.string.facebook_inters));


        // The StartApp ad loads whatever the location value is; loadStartAppInterstitial shows it
        // only when the value is "startapp".
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });

        Bundle bundle = getIntent().getExtras();


        locationPreferences = new AdsLocationPreferences(this);
        // The AdMob interstitial is created with an empty listener and starts loading here;
        // checkAdsLocation later replaces that listener with one that shows the ad once loaded, if
        // the location is "admob".
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        // Without extras videoId keeps its empty default and loadVideo receives it unchanged.
        if (bundle != null){
             videoId = bundle.getString("youtube_video_id");
            Log.d("youtubeid", "youtubeid : " + videoId);
        }

        admobLayout = (LinearLayout) findViewById(R.id.admob_ly);
        startAddLayout = (LinearLayout) findViewById(R.id.start_add_ly);

        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Initialization completes asynchronously and reports through onInitializationSuccess or
        // onInitializationFailure on this activity.
        youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);


        // Every instance sets its own listener, cleared again in onDestroy. Starts the session only
        // on first creation, not when the activity is recreated with saved state.
        AppTracker.setModuleListener(leadboltListener);
        if (savedInstanceState == null) {
            AppTracker.startSession(this,getResources().getString(R.string.LEADBOLT_API_KEY));
        }
        // Must follow setModuleListener so onModuleCached reaches leadboltListener, which shows
        // the cached module when the location is "leadbolt".
        cacheLeadBolt();
        checkAdsLocation();
    }

    protected com.google.android.youtube.player.YouTubePlayer.Provider getPlayerProvider() {

        return youTubeView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the recovery dialog's request code triggers a retry; other results are ignored.
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getPlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // mAdView is null until showBannerAdd assigns it, so the banner is paused only after it
        // was set up.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        startAppAd.onPause();

    }

    @Override
    public void onDestroy() {
        if (interstitialAdFb != null) {
            interstitialAdFb.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Undoes the setModuleListener call made in onCreate, so no AppTracker callback reaches
        // this activity after it is destroyed.
        AppTracker.setModuleListener(null);
        super.onDestroy();
    }

    @Override
    public void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Only user-recoverable errors show a dialog; any other failure leaves the player without
        // a video and reports nothing.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_REQUEST).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
       if (mAdView != null) {
            mAdView.resume();
        }
        startAppAd.onResume();
    }

    @Override
    public void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer player, boolean wasRestored) {
        youTubePlayerr = player;
        // Playback starts with whatever videoId held after onCreate read the extras.
        youTubePlayerr.loadVideo(videoId);

    }


    private void showInterstitial() {
        // Shows nothing when the ad is absent or still loading, so it is safe to call from
        // onAdLoaded only.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    public void showBannerAdd() {
        // Assigning mAdView here is what makes onPause, onResume and onDestroy act on the banner.
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.bringToFront();

        // [START load_ad]
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // [END load_ad]
    }

    private void loadInterstitial() {
        // Load the ad.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // Each call sends a new request on the same InterstitialAd object created by
        // newInterstitialAd.
        mInterstitialAd.loadAd(adRequest);
    }

    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // [START set_ad_unit_id]
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // [END set_ad_unit_id]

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

    private void checkAdsLocation() {
        // Comparisons are exact and case-sensitive, unlike the adapters' equalsIgnoreCase; a value
        // matching no branch shows no ad.
        if (locationPreferences.getFourthLocation().equals("admob")) {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });

        } else if (locationPreferences.getFourthLocation().equals("startapp")) {
            // Calls StartApp's static back-press hook at creation time with this activity.
            StartAppAd.onBackPressed(this);

        } else if (locationPreferences.getFourthLocation().equals("leadbolt")) {
            showLeadBolt();
        }else if (locationPreferences.getFourthLocation().equals(getResources().getString(R.string.fb_ads))) {
            showFbInters();
        }else if (locationPreferences.getFourthLocation().equals("noad")) {
            // no ad for this location
        }
    }

    private void checkBackAdsLocation() {
        // Sends a fresh AdMob request, then shows the interstitial only if isLoaded already
        // reports true.
        if (locationPreferences.getFourthLocation().equals("admob")) {

            loadInterstitial();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }else if (locationPreferences.getFourthLocation().equals("startapp")) {
            StartAppAd.onBackPressed(this);
        } else if (locationPreferences.getFourthLocation().equals("leadbolt")) {
            // Both ad containers are hidden before the AppTracker module is shown, and likewise
            // for "noad".
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            showLeadBolt();
        }else if (locationPreferences.getFourthLocation().equals("noad")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }
    }
    private void cacheLeadBolt() {
        // The current module is destroyed first so caching the "inapp" module starts from a fresh
        // state.
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(this, "inapp");
    }

    private void showLeadBolt() {
        AppTracker.loadModule(this, "inapp");
    }


    /**
     * Held in a field so onCreate can register and onDestroy can clear the same instance.
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {
        @Override
        public void onModuleLoaded(String module) {

        }

        @Override
        public void onModuleFailed(String module, String reason, boolean isFatal) {

        }

        @Override
        public void onModuleCached(String module) {
            // Posted to the UI thread, then the location is checked again so a cached module is
            // shown only when "leadbolt" is selected.
            YouTubePlayer.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (locationPreferences.getFourthLocation().equals("leadbolt")) {
                        showLeadBolt();
                    }
                }
            });
        }

        @Override
        public void onModuleClicked(String module) {

        }

        @Override
        public void onModuleClosed(String module, boolean showPage) {
            YouTubePlayer.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }

            });

        }
    };

    private void loadStartAppInterstitial() {
        // The loaded StartApp ad appears only for the "startapp" location; otherwise it stays
        // loaded and unused.
        if (locationPreferences.getFourthLocation().equals("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                }

                @Override
                public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                }

                @Override
                public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                }
            });
        }
    }

    private void showFbInters() {
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Shows the Facebook interstitial as soon as it finishes loading, with no further
                // location check.
                interstitialAdFb.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        };

        // The listener is attached through the load config, so each call to showFbInters starts a
        // new load that ends in an immediate show.
        interstitialAdFb.loadAd(
                interstitialAdFb.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }
}
