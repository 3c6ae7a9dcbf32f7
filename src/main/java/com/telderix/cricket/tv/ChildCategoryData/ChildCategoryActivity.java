/*
 * Shows a grid of child categories handed over in the launching intent, and places ads around it.
 * onCreate builds the toolbar, creates the ad objects and the AdsLocationPreferences, then picks
 * the ad providers. getFiveLocation chooses the interstitial provider (AdMob, StartApp, LeadBolt,
 * Facebook or none) and getSevenLocation chooses the banner provider. Before the list goes to
 * GridAdapterChildCat, each category gets a colour cycled from a resource array. The options menu
 * opens the store listing, the developer page or an email chooser. The pause, resume and destroy
 * callbacks pass lifecycle events on to the ad SDKs.
 */
package com.telderix.cricket.tv.ChildCategoryData;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.telderix.cricket.tv.Adapters.GridAdapterChildCat;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.sdk.ads.banner.Banner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class ChildCategoryActivity extends AppCompatActivity {

    private GridAdapterChildCat adapter;
    private GridView lv;
    private Toolbar toolBar;
    /**
     * Banner containers; checkBannerAdsLocation shows at most one of them and hides the others.
     */
    LinearLayout admobLy, startAddLy;
    private LinearLayout fb_add_ly;
    /**
     * Assigned in onCreate before any of the check methods run; those methods and the LeadBolt
     * listener read it and need it non-null.
     */
    AdsLocationPreferences locationPrefs;
    private com.google.android.gms.ads.AdView mAdView;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AdView adViewFb;
    private InterstitialAd interstitialAdFb;
    /**
     * Built at field initialisation with this activity as context, so it exists before onCreate
     * calls loadAd on it.
     */
    StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Drops any loaded LeadBolt module and asks AppTracker to cache the "inapp" placement again.
     * When caching finishes, leadboltListener.onModuleCached may show it.
     */
    private void cacheLeadBolt() {
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(this, "inapp");
    }


    /**
     * Handles the interstitial provider from getFiveLocation. The "admob" branch only swaps in a
     * listener whose onAdLoaded is empty, replacing the one from newInterstitialAd, so nothing is
     * shown from here. A value matching no branch does nothing.
     */
    private void checkAdsLocation() {

        if (locationPrefs.getFiveLocation().equals("admob")) {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }
            });
        } else if (locationPrefs.getFiveLocation().equals("startapp")) {

            StartAppAd.onBackPressed(this);
        } else if (locationPrefs.getFiveLocation().equals("leadbolt")) {

            showLeadBolt();
        } else if (locationPrefs.getFiveLocation().equals(getResources().getString(R.string.fb_ads))) {

            showFbInters();
        } else if (locationPrefs.getFiveLocation().equals("noad")) {
        }

    }

    /**
     * Unlike checkAdsLocation, this has no Facebook branch, so that setting does nothing here. The
     * "leadbolt" and "noad" branches also hide two banner containers but leave fb_add_ly as it is.
     */
    private void checkBackAdsLocation() {

        if (locationPrefs.getFiveLocation().equals("admob")) {

            loadInterstitial();

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            }
        } else if (locationPrefs.getFiveLocation().equals("startapp")) {

            StartAppAd.onBackPressed(this);
        } else if (locationPrefs.getFiveLocation().equals("leadbolt")) {

            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.GONE);
            showLeadBolt();

        } else if (locationPrefs.getFiveLocation().equals("noad")) {

            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.GONE);
        }

    }


    /**
     * Banner provider from getSevenLocation; each branch sets which container is visible before
     * loading. "leadbolt" hides all three and loads no banner, and "noad" leaves fb_add_ly at its
     * layout default.
     */
    private void checkBannerAdsLocation() {

        if (locationPrefs.getSevenLocation().equals("admob")) {

            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.VISIBLE);
            fb_add_ly.setVisibility(View.GONE);
            showBannerAdd();
        } else if (locationPrefs.getSevenLocation().equals("startapp")) {

            startAddLy.setVisibility(View.VISIBLE);
            admobLy.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
            // The StartApp banner view comes from the layout; only its container's visibility
            // changes here.
            Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();

        } else if (locationPrefs.getSevenLocation().equals("leadbolt")) {
            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);

        } else if (locationPrefs.getSevenLocation().equals(getResources().getString(R.string.fb_ads))) {

            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.VISIBLE);

            showFbBanner();

        } else if (locationPrefs.getSevenLocation().equals("noad")) {
            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.GONE);
        }
    }


    /**
     * Loading is asynchronous, so isLoaded can still be false right after this returns.
     */
    private void loadInterstitial() {
        AdRequest interstitialRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(interstitialRequest);

    }


    /**
     * Runs from the StartApp load callback in onCreate. It shows the ad only when "startapp" is
     * the interstitial provider, and every display callback is empty.
     */
    private void loadStartAppInterstitial() {

        if (locationPrefs.getFiveLocation().equals("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {

                }

                @Override
                public void adDisplayed(Ad ad) {

                }

                @Override
                public void adClicked(Ad ad) {

                }

                @Override
                public void adNotDisplayed(Ad ad) {

                }
            });
        }
    }


    /**
     * Builds an AdMob interstitial using the unit id from resources. Its listener ignores load,
     * failure and close, so a failed load is silent.
     */
    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });

        return interstitialAd;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that layout inflation in this activity passes through
        // ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches off StartApp's automatic splash and interstitials, so StartApp ads appear only
        // through the explicit calls in this class.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        setContentView(R.layout.activity_child_category);
        Log.d("child_category","true");
        setToolBar();

        // The load is asynchronous; once an ad arrives, loadStartAppInterstitial decides whether
        // to show it.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });

        lv = findViewById(R.id.grid_view);
        admobLy = findViewById(R.id.admob_ly);
        startAddLy = findViewById(R.id.start_add_ly);
        fb_add_ly = findViewById(R.id.fb_ads_ly);
        // Facebook banner and interstitial objects are created here with placement ids from
        // resources. They load only if their provider is chosen, and onDestroy releases both.
        adViewFb = new AdView(this, getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        interstitialAdFb = new InterstitialAd(this, getResources().getString(R.string.facebook_inters));
        locationPrefs = new AdsLocationPreferences(this);
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();


        // Every instance registers its own listener, before the session starts; onDestroy removes
        // it again. The LeadBolt session starts only on first creation, not when the activity is
        // recreated.
        AppTracker.setModuleListener(leadboltListener);
        if (savedInstanceState == null) {
            AppTracker.startSession(this, getResources().getString(R.string.LEADBOLT_API_KEY));
        }

        // Runs after locationPrefs and every ad object above exist, because the check methods use
        // all of them.
        cacheLeadBolt();
        checkAdsLocation();
        checkBannerAdsLocation();

        // The launching intent must carry a serialized List<Childcategory> under "child_category".
        // The cast is unchecked, and if the intent has no extras, getExtras returns null.
        List<Childcategory> childCategories = (List<Childcategory>) getIntent().getExtras().getSerializable("child_category");

        setGridAdapter(childCategories);

    }


    /**
     * Gives each item a colour by cycling through the array, changing the list's objects in place.
     * Example: with 3 colours and 5 items, temp runs 0,1,2, resets to 0, then 1, so the items get
     * colours 0,1,2,0,1. An empty list adds no colours, but the array must not be empty, or
     * colors[0] is out of bounds.
     */
    private void setGridAdapter(List<Childcategory> childcategory) {


        String[] colors = getResources().getStringArray(R.array.colors_grid_list);


        int temp = 0;
        for (int i = 0; i < childcategory.size(); i++) {

            if (temp == colors.length) {
                temp = 0;
            }
            childcategory.get(i).setGridColor(colors[temp]);
            temp++;
        }

        adapter = new GridAdapterChildCat(this, R.layout.grid_child, childcategory);
        lv.setAdapter(adapter);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * mAdView is non-null only if showBannerAdd ran. Each ad object is destroyed only when it
     * exists.
     */
    @Override
    public void onDestroy() {
        if (interstitialAdFb != null) {
            interstitialAdFb.destroy();
        }
        if (adViewFb != null) {
            adViewFb.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        AppTracker.setModuleListener(null);
        super.onDestroy();
    }

    private void setToolBar() {
        toolBar = findViewById(R.id.toolbar_all);
        setSupportActionBar(toolBar);
        // The title is hidden, and the up arrow arrives as android.R.id.home below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.rate_id:
                // The market: scheme opens the Play Store app. The flags keep it off this task's
                // history and open it as a separate document. If no activity handles it, the same
                // listing opens as a web URL.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }

                break;
            case R.id.channel_id:
                String url = "https://play.google.com/store/apps/developer?id=";

                Intent developerPageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(developerPageIntent);

                break;

            case R.id.conatc_id:
                // The message/rfc822 type limits the chooser to email apps, sent to the address in
                // R.string.to_mail. If none is installed, a toast says so.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.to_mail)});
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(ChildCategoryActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }

                break;
            case android.R.id.home:
                // Back behaves like the system back key and finishes this activity through
                // super.onBackPressed.
                onBackPressed();
                break;
        }

        // Returns true for every id, including ones not listed, so no item reaches the superclass
        // handler.
        return true;
    }


    /**
     * The AdMob banner is paused only when it was created; StartApp always receives the pause.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {

            mAdView.pause();
        }
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }

        startAppAd.onResume();
    }

    /**
     * Takes the AdMob banner from the layout, brings it above sibling views and loads it with a
     * default request.
     */
    public void showBannerAdd() {
        mAdView = (com.google.android.gms.ads.AdView) this.findViewById(R.id.adView);
        mAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }


    //facebook =====================
    private void showFbBanner() {

        // A view can have only one parent, so this must run once per activity;
        // checkBannerAdsLocation calls it only from onCreate.
        fb_add_ly.addView(adViewFb);

        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                Log.d("ads_fb", "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                Log.d("ads_fb", "successfully loaded");
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        };

        // The listener is attached through the load config; load results and errors are logged
        // only, under the tag "ads_fb".
        AdView.AdViewLoadConfig loadAdConfig = adViewFb.buildLoadAdConfig().withAdListener(adListener).build();

        adViewFb.loadAd(loadAdConfig);
    }


    private void showFbInters() {
        InterstitialAdListener interstitialListener = new InterstitialAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {

                // Shows the Facebook interstitial as soon as it loads. onError is empty, so a
                // failed load shows nothing.
                interstitialAdFb.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
            }

        };

        interstitialAdFb.loadAd(
                interstitialAdFb.buildLoadAdConfig()
                        .withAdListener(interstitialListener)
                        .build());
    }


    private void showInterstitial() {

        // Shows nothing unless the ad exists and a load has already finished.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        }
    }


    public void showToast(String message) {
        Toast.makeText(ChildCategoryActivity.this, message, Toast.LENGTH_SHORT).show();
    }


    // --------------- to Show LeadBolt Ads ------------------
    private void showLeadBolt() {

        // Shows the "inapp" LeadBolt placement cached earlier by cacheLeadBolt.
        AppTracker.loadModule(this, "inapp");


    }

    /**
     * Registered in onCreate and cleared in onDestroy. The SDK callbacks are moved to the UI
     * thread with runOnUiThread before any UI work.
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {
        @Override
        public void onModuleCached(String location) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the cached module only while LeadBolt is still the interstitial
                    // provider.
                    if (locationPrefs.getFiveLocation().equals("leadbolt")) {
                        showLeadBolt();
                    }
                }
            });
        }

        @Override
        public void onModuleLoaded(String location) {
        }

        @Override
        public void onModuleFailed(String location, String error, boolean isCache) {
        }

        @Override
        public void onModuleClosed(String location, boolean reward) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onModuleClicked(String location) {
        }
    };
}
