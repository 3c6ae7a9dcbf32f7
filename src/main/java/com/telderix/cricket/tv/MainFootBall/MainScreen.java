/*
 * Hosts the main screen: a toolbar, a bottom navigation bar that swaps between a
 * channel-categories fragment and a ranking fragment, and several ad networks picked at runtime.
 * On create it wires the views and starts a background GET whose response body is stored as the IP
 * address in AdsLocationPreferences. It can show a timed splash dialog built from intent extras,
 * then reads placement strings from those preferences to decide which interstitial and banner
 * network runs. Tab state lives in the static navItemIndex and CURRENT_TAG, which callers set
 * before loadHomeFragment, whose posted transaction reads the tag.
 */
package com.telderix.cricket.tv.MainFootBall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telderix.cricket.tv.Fragments.CatTab.CategoriesTabFragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.RankingFragment;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;
import com.telderix.cricket.tv.Utility.SharedPref;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.sdk.ads.banner.Banner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class MainScreen extends AppCompatActivity {
    public static String FACEBOOK_PAGE_ID = "login";
    public static String FACEBOOK_URL = "https://www.facebook.com";
    public static boolean startedFlag = true;
    /**
     * Static, so shared by every instance of this activity: 0 means the channel tab and 1 the
     * ranking tab, as set by the navigation listener and onBackPressed.
     */
    public static int navItemIndex = 0;
    /**
     * Fragment tag used by the next posted replace transaction; because loadHomeFragment reads it
     * only when its runnable runs, it must be assigned before that call.
     */
    public static String CURRENT_TAG = "live_stream";
    private static final String TAG_Live_Streaming = "live_stream";
    private static final String TAG_Rankings = "ranking";
    private static final String TAG_HOME = "home";
    private static final String TAG_STREAMING = "streaming";
    private static final String TAG_NEWS = "news";
    private String[] activityTitles;
    private Handler mHandler;
    /**
     * Never set to false in this class, so a back press from any tab other than 0 always returns
     * to the channel tab first.
     */
    private boolean shouldLoadHomeFragOnBackPress = true;
    private Toolbar toolbar;
    BottomNavigationView navigationView;
    private SwitchCompat switcher;
    private AdView adViewFb;
    private InterstitialAd interstitialAdFb;
    private com.google.android.gms.ads.AdView mAdView;
    /**
     * Built in a field initializer with this activity as context, before onCreate runs; onCreate
     * then turns off its splash and auto interstitial before any load.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private LinearLayout fb_add_ly;
    private AdsLocationPreferences locationPreferences;
    LinearLayout admobLayout;
    LinearLayout startAddLayout;
    /**
     * Tracker callbacks; only onModuleCached acts, so a cached module is shown only when the first
     * ad location is "leadbolt".
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {
        @Override
        public void onModuleLoaded(String placement) {
            Log.d("leadbolt_loaded", placement);
        }

        @Override
        public void onModuleFailed(String placement, String error, boolean cached) {
            Log.d("leadbolt_error", error);
        }

        @Override
        public void onModuleClosed(String placement, boolean closed) {
            MainScreen.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onModuleClicked(String placement) {
        }

        @Override
        public void onModuleCached(String placement) {
            // Switches to the UI thread before reading the preferences and loading the module,
            // since the tracker gives no thread guarantee in this code.
            MainScreen.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // locationPreferences is assigned in onCreate before cacheLeadBolt asks for a
                    // module, so it is set by the time a cache callback can run.
                    if (locationPreferences.getFirstLocation().equals("leadbolt")) {
                        showLeadBolt();
                    }
                }
            });
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * On tab 1 the first back press returns to the channel tab and re-checks its menu item so the
     * bar matches; only on tab 0 does the default back behaviour close the activity.
     */
    @Override
    public void onBackPressed() {
        if (shouldLoadHomeFragOnBackPress) {
            if (navItemIndex != 0) {
                navItemIndex = 0;
                CURRENT_TAG = TAG_Live_Streaming;
                navigationView.getMenu().findItem(R.id.navigation_channel).setChecked(true);
                loadHomeFragment(getHomeFragment());
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Built before super.onCreate and discarded, so only its constructor's side effects matter
        // here.
        new SharedPref(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);

        this.startAppAd.disableSplash();
        this.startAppAd.disableAutoInterstitial();

        admobLayout = findViewById(R.id.admob_ly);
        startAddLayout = findViewById(R.id.start_add_ly);

        // The AdMob interstitial is created and starts loading at once; checkAdsLocation may later
        // swap its listener for one that shows the ad when loading ends.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
        // Must be assigned before ProcessJSON, checkAdsLocation, checkBannerAdsLocation and the
        // tracker cache run, since all of them read or write these preferences.
        locationPreferences = new AdsLocationPreferences(this);

        fb_add_ly = findViewById(R.id.fb_ads_ly);
        adViewFb = new AdView(this, getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        interstitialAdFb = new InterstitialAd(this, getResources().getString(R.string.facebook_inters));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Runs the IP lookup off the main thread; onPostExecute writes the result back into
        // locationPreferences on the UI thread.
        new ProcessJSON().execute();


        // Created before setUpNavigationView and the first loadHomeFragment, which post fragment
        // transactions through this handler.
        mHandler = new Handler();

        navigationView = findViewById(R.id.navigation);

        activityTitles = getResources().getStringArray(R.array.nav_item_activity_titles);

        setUpNavigationView();

        // The splash dialog shows only when a non-empty "splashTime" extra is present; the other
        // four extras are passed as they are, possibly null.
        if (getIntent().getStringExtra("splashTime") != null) {
            if (!getIntent().getStringExtra("splashTime").equals("")) {
                check(getIntent().getStringExtra("splashTime"), getIntent().getStringExtra("splashHeading"), getIntent().getStringExtra("splashButtonLink"), getIntent().getStringExtra("splasTextDetail"), getIntent().getStringExtra("splashImageLink"));
            }
        }

        // When the StartApp ad arrives, loadStartAppInterstitial shows it only if the third
        // location is "startapp"; a failed load does nothing.
        this.startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });

        // The tracker session starts only on a fresh create, not when the activity is rebuilt from
        // saved state. Every instance sets its own listener first, so that session callbacks reach
        // it; onDestroy clears it.
        AppTracker.setModuleListener(leadboltListener);
        if (savedInstanceState == null) {
            AppTracker.startSession(this, getResources().getString(R.string.LEADBOLT_API_KEY));
        }

        // Caching comes before checkAdsLocation, so for "leadbolt" the module is both cached
        // (shown from onModuleCached) and loaded directly by showLeadBolt.
        cacheLeadBolt();
        checkAdsLocation();
        checkBannerAdsLocation();

        // On recreation from saved state the fragment manager restores the existing fragment, so
        // the home fragment is added only on a fresh create.
        if (savedInstanceState == null) {
            navItemIndex = 0;
            CURRENT_TAG = TAG_Live_Streaming;
            loadHomeFragment(getHomeFragment());
        }
    }

    private void check(String seconds, String splashHeading, String buttonLilnk, String textDetail, String imageLink) {
        // Turns whole seconds into milliseconds by appending three zeros as text: "5" becomes
        // "5000", i.e. 5000 ms; text that is not a number, or more than seven digits that
        // overflows an int, throws NumberFormatException.
        int time = Integer.parseInt(seconds + "000");
        // A full-screen theme makes the dialog cover the whole activity rather than appear as a
        // small centred box.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainScreen.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = getLayoutInflater().inflate(R.layout.dialog_splash, null);
        TextView headingText = (TextView) view.findViewById(R.id.splashHeading);
        TextView detailText = (TextView) view.findViewById(R.id.splashTextDetail);
        ImageView splashImage = (ImageView) view.findViewById(R.id.spashButtonLick);
        ImageView closeIcon = (ImageView) view.findViewById(R.id.cross_icon_iv);
        RelativeLayout google_play_rl = (RelativeLayout) view.findViewById(R.id.google_play_rl);
        // The link row is hidden only when the link equals this literal, ignoring case; any other
        // value, including an empty string, shows it.
        if (!buttonLilnk.equalsIgnoreCase("http://123")) {
            google_play_rl.setVisibility(View.VISIBLE);
        } else {
            google_play_rl.setVisibility(View.GONE);
        }
        google_play_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty link gives a toast instead of an intent; a non-empty one opens through
                // ACTION_VIEW with the browsable category, so any app that handles the URI may
                // answer.
                if (!buttonLilnk.isEmpty()){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(buttonLilnk));
                    startActivity(intent);
                }
                else {
                    Toast.makeText(MainScreen.this, "Empty Link", Toast.LENGTH_SHORT).show();
                }
            }
        });
        headingText.setText(splashHeading);
        detailText.setText(textDetail);
        builder.setView(view);


        AlertDialog dialog = builder.create();
        dialog.show();
        Handler handler = new Handler();
        // Auto-dismiss task; the isShowing check makes it harmless if the dialog was already
        // closed some other way.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Removing the pending runnable after a manual close means the timer never runs
                // against a dismissed dialog.
                handler.removeCallbacks(runnable);
            }
        });
        Glide.with(MainScreen.this).load(imageLink).dontAnimate().into(splashImage);

        // Posted after show(), so the countdown starts once the dialog is visible; a time of 0
        // closes it on the next loop pass.
        handler.postDelayed(runnable, time);
    }

    /**
     * Fetches the body of Constant.IpCheck and stores it as the IP address; the AsyncTask result
     * is the response text, "" for a non-200 reply, or null on any exception.
     */
    public class ProcessJSON extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            StringBuilder jsonResults = new StringBuilder();
            HttpURLConnection conn = null;
            try {
                URL url = new URL(Constant.IpCheck);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("User-Agent", "Android-device");
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Content-type", "application/json");
                conn.connect();

                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line breaks, so a multi-line body is stored as one
                        // joined string.
                        jsonResults.append(line);
                    }
                    reader.close();
                }
                conn.disconnect();
                return jsonResults.toString();
            } catch (Exception e) {
                e.printStackTrace();
                if (conn != null) {
                    conn.disconnect();
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(String ipAddress) {
            // Stored as is, so a failed request records null and a non-200 reply records an empty
            // string.
            locationPreferences.setIpAddress(ipAddress);

        }
    }

    /**
     * Chooses the launch interstitial from the first location string; an unknown value, like
     * "noad", shows nothing.
     */
    private void checkAdsLocation() {
        if (locationPreferences.getFirstLocation().equals("admob")) {
            // Replaces the no-op listener from newInterstitialAd so the ad loaded in onCreate
            // shows as soon as it is ready; the failure override only calls the base method.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        } else if (locationPreferences.getFirstLocation().equals("startapp")) {
            StartAppAd.onBackPressed(this);
        } else if (locationPreferences.getFirstLocation().equals("leadbolt")) {
            showLeadBolt();
        } else if (locationPreferences.getFirstLocation().equals(getResources().getString(R.string.fb_ads))) {
            showFbInters();
        } else if (locationPreferences.getFirstLocation().equals("noad")) {

        }
    }

    /**
     * Same dispatch keyed on the third location; for AdMob it starts a new load and shows only if
     * isLoaded reports a ready ad, since this method attaches no listener to show it later.
     */
    private void checkBackAdsLocation() {
        if (locationPreferences.getThirdLocation().equals("admob")) {
            loadInterstitial();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        } else if (locationPreferences.getThirdLocation().equals("startapp")) {
            StartAppAd.onBackPressed(this);
        } else if (locationPreferences.getThirdLocation().equals("leadbolt")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            showLeadBolt();
        } else if (locationPreferences.getThirdLocation().equals("noad")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows exactly one banner container for the seventh location and loads that network's banner;
     * an unknown value leaves all three containers as the layout set them.
     */
    private void checkBannerAdsLocation() {
        if (locationPreferences.getSevenLocation().equals("admob")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.VISIBLE);
            fb_add_ly.setVisibility(View.GONE);
            showBannerAdd();
        } else if (locationPreferences.getSevenLocation().equals("startapp")) {
            startAddLayout.setVisibility(View.VISIBLE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
            Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();
        } else if (locationPreferences.getSevenLocation().equals("leadbolt")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
        } else if (locationPreferences.getSevenLocation().equals(getResources().getString(R.string.fb_ads))) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.VISIBLE);
            showFbBanner();
        } else if (locationPreferences.getSevenLocation().equals("noad")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Each ad object is destroyed only if created; mAdView exists only after showBannerAdd
        // ran.
        if (interstitialAdFb != null) {
            interstitialAdFb.destroy();
        }

        if (adViewFb != null) {
            adViewFb.destroy();
        }

        if (mAdView != null) {
            mAdView.destroy();
        }
        // Clearing the static tracker listener stops callbacks from reaching this destroyed
        // instance and its views.
        AppTracker.setModuleListener(null);
        super.onDestroy();
    }

    private void cacheLeadBolt() {
        // Drops any current module before caching a new "inapp" one, so onModuleCached is the
        // point at which it can be shown.
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(this, "inapp");
    }


    /***
     * Returns the home fragment shown for the channel tab
     */


    private Fragment getHomeFragment() {
        // Copies the splash extras into a local bundle under the same keys; each call returns a
        // new CategoriesTabFragment.
        Bundle data = new Bundle();
        if (getIntent().getStringExtra("splashTime") != null) {
            if (!getIntent().getStringExtra("splashTime").equals("")) {
                String seconds = getIntent().getStringExtra("splashTime");
                String splashHeading = getIntent().getStringExtra("splashHeading");
                String buttonLilnk = getIntent().getStringExtra("splashButtonLink");
                String textDetail = getIntent().getStringExtra("splasTextDetail");
                String imageLink = getIntent().getStringExtra("splashImageLink");
                data.putString("splashHeading", splashHeading);
                data.putString("splashTime", seconds);
                data.putString("splashButtonLink", buttonLilnk);
                data.putString("splasTextDetail", textDetail);
                data.putString("splashImageLink", imageLink);
            }
        }
        return new CategoriesTabFragment();
    }

    private void loadHomeFragment(final Fragment fragment) {
        // The transaction uses whatever CURRENT_TAG holds when the runnable runs, and
        // commitAllowingStateLoss keeps it from throwing if state was already saved by then.
        Runnable mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.rlContainer, fragment, CURRENT_TAG);
                fragmentTransaction.commitAllowingStateLoss();
            }
        };

        // Posting defers the replace until the current main-thread work ends, so calls from
        // onCreate or a menu callback do not run the transaction re-entrantly.
        mHandler.post(mPendingRunnable);

        invalidateOptionsMenu();
    }

    /****
     * Method to setup the bottom navigation
     * It loads the fragment for the selected item
     ****/
    private void setUpNavigationView() {

        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Sets the static index and tag before loading so the tag and any title lookup
                // match the new tab; returning true marks the item selected, and unknown ids
                // return false and leave the selection unchanged.
                switch (item.getItemId()) {
                    case R.id.navigation_channel:
                        navItemIndex = 0;
                        CURRENT_TAG = TAG_Live_Streaming;
                        loadHomeFragment(getHomeFragment());
                        return true;
                    case R.id.navigation_more:
                        navItemIndex = 1;
                        CURRENT_TAG = TAG_Rankings;
                        loadHomeFragment(new RankingFragment());
                        return true;
                }
                return false;
            }
        });
    }

    /****
     * sets the titles to the toolbar
     * according to the selected navigation
     *****/
    private void setToolbarTitle() {
        // Indexes the string array with navItemIndex, so the array needs an entry for every index
        // the navigation can set, 0 and 1 here.
        getSupportActionBar().setTitle(activityTitles[navItemIndex]);
    }

    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Placeholder listener with empty callbacks; setAdListener in checkAdsLocation replaces it
        // when the first location is "admob".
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

    private void loadInterstitial() {
        // Each call issues a fresh request on the same interstitial object held in
        // mInterstitialAd.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        // The null and isLoaded checks keep show from running before an ad is ready.
        if ((this.mInterstitialAd != null) && this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
        }
    }

    private void loadStartAppInterstitial() {
        // Called from the StartApp load callback, so the ad shows as soon as it is received, but
        // only for the "startapp" third location.
        if (locationPreferences.getThirdLocation().equals("startapp")) {
            this.startAppAd.showAd(new AdDisplayListener() {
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

    private void showLeadBolt() {
        // Loads the "inapp" placement directly; whether it appears is decided by the tracker
        // library.
        AppTracker.loadModule(this, "inapp");
    }

    @Override
    public void onPause() {
        // mAdView is null unless the AdMob banner was chosen, hence the checks here and in
        // onResume.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        this.startAppAd.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        this.startAppAd.onResume();
    }

    public void showBannerAdd() {
        // Looks up the banner view each call and brings it to the front of its parent so sibling
        // views do not cover it.
        mAdView = findViewById(R.id.adView);
        mAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void showFbBanner() {
        // Attaches the banner view created in onCreate; a view can have only one parent, so this
        // must run at most once per activity, as it does from checkBannerAdsLocation.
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

        // The listener only logs load success or failure; nothing else reacts to the banner's
        // state.
        AdView.AdViewLoadConfig loadAdConfig = adViewFb.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();
        adViewFb.loadAd(loadAdConfig);
    }

    private void showFbInters() {
        InterstitialAdListener interstitialListener = new InterstitialAdListener() {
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
                // Shows the interstitial as soon as it finishes loading; errors and dismissal are
                // ignored, so a failed load shows nothing.
                interstitialAdFb.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        };

        // A single load is made from onCreate via checkAdsLocation; the listener above shows the
        // ad on success.
        interstitialAdFb.loadAd(
                interstitialAdFb.buildLoadAdConfig()
                        .withAdListener(interstitialListener)
                        .build());
    }
}
