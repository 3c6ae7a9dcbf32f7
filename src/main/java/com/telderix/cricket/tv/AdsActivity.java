/*
 * Shows one full-screen interstitial ad from whichever network the stored fourth-location
 * preference names, then leaves the screen. onCreate shows a progress dialog and starts loading
 * StartApp, AdMob and Facebook ads. It also starts and caches a Leadbolt module, then calls
 * checkAdsLocation to act on the chosen network. Each network's callbacks dismiss the dialog, and
 * several call onBackPressed so the activity closes once the ad is hidden or cannot be shown. The
 * same preference string is read again inside the StartApp and Leadbolt callbacks, so only the
 * chosen network's ad is displayed.
 */
package com.telderix.cricket.tv;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AdsActivity extends AppCompatActivity {

    private LinearLayout fb_add_ly;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAdFb;
    private AdView adViewFb;
    private Toolbar toolBar;
    ProgressDialog progressDialog;
    AdsLocationPreferences adsLocationPreferences;
    /**
     * Built with this as a field initializer, so the StartAppAd exists before onCreate runs.
     */
    StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Receives Leadbolt module events for the leadbolt path. onCreate registers it and onDestroy
     * clears it, and it drives both the dialog and the exit from the screen.
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {

        @Override
        public void onModuleCached(String type) {
            //Called when module been successfully cached

            runOnUiThread(new Runnable() {
                // Posting to the UI thread makes sure AppTracker.loadModule is called on the main
                // thread, whatever thread delivered the cache event.
                @Override
                public void run() {
                    // The module is cached in onCreate whatever network is chosen, so this check
                    // keeps other choices from showing a Leadbolt ad.
                    if (adsLocationPreferences.getFourthLocation().equals("leadbolt")){
                        showLeadBolt();
                    }
                }
            });
        }


        @Override
        public void onModuleClicked(String type) {
            //Called when module clicked
        }

        // Closing the Leadbolt ad finishes the visit by calling onBackPressed, returning to the
        // previous screen.
        @Override
        public void onModuleClosed(String type, boolean fin) {
            // Called when module closed
            onBackPressed();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onModuleFailed(String type, String description, boolean fin) {
            // Called when module trigerred, but failed to show module (due to error or no fill)
            progressDialog.dismiss();
            // On an error or no fill the dialog is dismissed and the screen is left, so the user
            // is not kept on an empty page.
            onBackPressed();
        }

        // Loading only hides the dialog; the ad itself is shown from onModuleCached.
        @Override
        public void onModuleLoaded(String type) {
            // Called when module been successfully pre-loaded from server
            progressDialog.dismiss();
        }

    };



    /**
     * Picks the network by exact, case-sensitive comparison of the stored value. "noad" and any
     * unmatched value take no action here.
     */
    private void checkAdsLocation(){
        if (adsLocationPreferences.getFourthLocation().equals("admob")){

            // Replaces the listener set in newInterstitialAd, so on load the ad is shown rather
            // than only dismissing the dialog.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }

        else if (adsLocationPreferences.getFourthLocation().equals("startapp")){
            // For startapp the interstitial itself is shown by loadStartAppInterstitial once
            // onReceiveAd fires.
            StartAppAd.onBackPressed(this);
        }

        else if (adsLocationPreferences.getFourthLocation().equals("leadbolt")){
            showLeadBolt();
        }

        else if (adsLocationPreferences.getFourthLocation().equals(getResources().getString(R.string.fb_ads))){
            // The Facebook choice is matched against the fb_ads string resource, not a literal.
            showFbInters();
        }

        else if (adsLocationPreferences.getFourthLocation().equals("noad")){

        }

    }

    /**
     * The result arrives through whichever AdListener is set on mInterstitialAd when loading
     * finishes.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * onReceiveAd fires whatever network is chosen, so the preference is checked again before
     * showing.
     */
    private void loadStartAppInterstitial(){
        if (adsLocationPreferences.getFourthLocation().equals("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    // Hiding the StartApp ad closes this activity.
                    onBackPressed();
                }

                @Override
                public void adDisplayed(Ad ad) {
                    progressDialog.dismiss();

                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    // The dialog must be dismissed here too, since adDisplayed is never reached on
                    // this path.
                    progressDialog.dismiss();
                    onBackPressed();
                }

                @Override
                public void adClicked(Ad ad) {

                }
            });
        }
    }


    /**
     * Creates the AdMob interstitial with a listener that only dismisses the dialog on load or
     * failure. Showing the ad is left to checkAdsLocation's listener.
     */
    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                progressDialog.dismiss();
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                progressDialog.dismiss();
            }
        });
        return interstitialAd;
    }


    /**
     * Loads the Facebook interstitial and shows it as soon as it loads. Display, dismissal and
     * error events are not acted on.
     */
    private void showFbInters(){

        InterstitialAdListener listener = new InterstitialAdListener() {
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
                        .withAdListener(listener)
                        .build());
    }


    /**
     * The isLoaded guard keeps show from being called before the ad is ready.
     */
    private void showInterstitial() {
        // Show the ad if it's ready
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void showLeadBolt() {
        // Load the cached module type and show via Leadbolt SDK
        AppTracker.loadModule(this, "inapp");
    }


    /**
     * Destroys any earlier module before caching a fresh "inapp" one. Caching leads to
     * onModuleCached, which shows the ad for the leadbolt choice.
     */
    private void cacheLeadBolt() {
        AppTracker.destroyModule();
        // Cache ads for the in app type
        AppTracker.loadModuleToCache(this, "inapp");
    }

    @Override
    public void onBackPressed() {

        // Call the super of onBackPressed

        super.onBackPressed();



    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ads);


        // A new activity instance starts with progressDialog null, so the dialog is normally
        // created here. Either branch leaves it showing.
        if (progressDialog == null) {
            progressDialog = Constant.createProgressDialog(this);
            progressDialog.show();
        } else {
            progressDialog.show();
        }


        // Starts the StartApp load before the preference is read. The result goes through
        // loadStartAppInterstitial.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });

        adsLocationPreferences = new AdsLocationPreferences(this);

        // The AdMob ad must be created, with its ad unit id, before loadInterstitial uses
        // mInterstitialAd.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        interstitialAdFb = new InterstitialAd(this, getResources().getString( R.string.facebook_inters));

        // Every instance sets its own listener, cleared again in onDestroy. The session is set up
        // only on a fresh launch; after recreation the earlier session is kept.
        AppTracker.setModuleListener(leadboltListener);
        if (savedInstanceState == null) {
            // Start the Leadbolt session on a fresh launch
            AppTracker.startSession(this, getResources().getString(R.string.LEADBOLT_API_KEY));
        }

        // For leadbolt, showLeadBolt is called once by checkAdsLocation right away and again from
        // onModuleCached after caching.
        cacheLeadBolt();
        checkAdsLocation();

    }



    /**
     * Destroys the Facebook ad objects if they exist and unregisters the Leadbolt listener, so
     * Leadbolt callbacks no longer reach this instance.
     */
    @Override
    public void onDestroy() {
        if (interstitialAdFb != null) {
            interstitialAdFb.destroy();
        }
        if (adViewFb != null) {
            adViewFb.destroy();
        }
        AppTracker.setModuleListener(null);
        super.onDestroy();
    }
}
