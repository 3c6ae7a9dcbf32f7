/*
 * Shows the playlists of one channel in a grid and runs the ad placements around that screen.
 * onCreate sets the layout and toolbar, prepares every ad object, reads AdsLocationPreferences and
 * then sends a POST request built from the "play_list_id" extra. The response is parsed by Gson
 * into AllListPlay, and setGridAdapter gives each playlist a color before it hands the list to
 * GridAdapterPlayList. getSixLocation chooses the full-screen ad and getSevenLocation chooses the
 * banner, by comparing each value against fixed names or the fb_ads string resource. The lifecycle
 * methods pass pause, resume and destroy on to the ad objects that were created.
 */
package com.telderix.cricket.tv.ChannelPlayListData;

import android.app.ProgressDialog;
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

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.telderix.cricket.tv.Adapters.GridAdapterPlayList;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.sdk.ads.banner.Banner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class ChannelPlayListActivity extends AppCompatActivity {
    /**
     * Tag for the log lines that record the request URL and the raw response.
     */
    private static final String TAG = ChannelPlayListActivity.class.getSimpleName();
    /**
     * Created on the first getUserInfo call and reused after that. It is dismissed on a response,
     * on an error, or in onDestroy.
     */
    private ProgressDialog cDialog;
    private GridAdapterPlayList adapter;
    /**
     * Looked up in setViews, which runs before the request is sent, so it is set by the time
     * setGridAdapter uses it.
     */
    private GridView lv;

    AdsLocationPreferences adsLocationPreferences;

    // Leadbolt
    private AppModuleListener leadboltListener;

    // Admob banner Ad
    LinearLayout admobLayout;
    /**
     * Assigned only in showBannerAdd, which runs for the "admob" banner location. For any other
     * location it stays null, which is why pause, resume and destroy check it first.
     */
    private com.google.android.gms.ads.AdView mAdView;

    // Admob full screen ad
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    // StartApp
    StartAppAd startAppAd = new StartAppAd(this);
    LinearLayout startAddLayout;

    // Facebook:
    private com.facebook.ads.AdView adViewFb;
    /**
     * Created in onCreate for every location, but loaded and shown only through showFbInters.
     */
    private InterstitialAd interstitialAdFb;
    /**
     * Container that receives adViewFb in showFbBanner; checkBannerAdsLocation toggles its
     * visibility.
     */
    private LinearLayout fb_add_ly;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPumpContextWrapper before anything else uses it, so this
        // activity's view inflation goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start app
        StartAppAd.disableSplash();
        // Both switches are set before any StartAppAd object loads or shows an ad further down in
        // onCreate.
        StartAppAd.disableAutoInterstitial();

        // Initialize Leadbolt ad
        leadboltListener = new AppModuleListener() {

            @Override
            public void onModuleCached(String location) {
                // Module is cached and ready to be shown
                ChannelPlayListActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // adsLocationPreferences is read when the callback fires. It is assigned
                        // before the listener is registered, so it is set by then.
                        if (adsLocationPreferences.getSixLocation().equals("leadbolt")) {
                            showLeadBolt();
                        }
                    }
                });

            }

            @Override
            public void onModuleClicked(String location) {
                // User click on Module.
            }

            @Override
            public void onModuleClosed(String location, boolean successful) {
                // Module has been closed
                ChannelPlayListActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onModuleFailed(String location, String error,
                                       boolean cache) {
            }

            @Override
            public void onModuleLoaded(String location) {
                // Module loaded
            }
        };

        // Must come before setToolBar and setViews, because both look up views in this layout.
        setContentView(R.layout.activity_channel_play_list);
        setToolBar();

        // When the ad arrives, loadStartAppInterstitial shows it, but only if the full-screen
        // location is "startapp". A failed load is ignored.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });

        // checkAdsLocation, checkBannerAdsLocation, loadStartAppInterstitial and the Leadbolt
        // callback all read this object.
        adsLocationPreferences = new AdsLocationPreferences(this);


        // Creates the AdMob interstitial and starts its load, then finds the grid and banner
        // containers. checkAdsLocation uses the interstitial and checkBannerAdsLocation uses the
        // containers, so this must run before both.
        setViews();

        fb_add_ly=(LinearLayout)findViewById(R.id.fb_ads_ly);
        // Created for every banner location, but added to the layout and loaded only in
        // showFbBanner.
        adViewFb = new AdView(this, getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        // creating interstitial Ad
        interstitialAdFb = new InterstitialAd(this, getResources().getString(R.string.facebook_inters));

        // Logic for Leadbolt. Every instance sets its own listener, cleared again in onDestroy.
        AppTracker.setModuleListener(leadboltListener);
        // The session starts only on a fresh launch and not when the activity is recreated from
        // saved state; the listener above is set in both cases.
        if (savedInstanceState == null) {
            AppTracker.startSession(this, getResources().getString(R.string.LEADBOLT_API_KEY));
        }

        // When caching finishes, onModuleCached shows the module if the full-screen location is
        // "leadbolt".
        cacheLeadBolt();

        // --------------Logic for Showing ads --------------------------------

        // Full screen Ad
        checkAdsLocation();

        // Banner ad
        checkBannerAdsLocation();

        // --------------End Logic for Showing ads --------------------------------

        String playListId="";
        // If there are no extras, playListId stays empty and the URL ends in "&id=". With an extra
        // of "x1" the URL is Constant.PlayList + "&id=x1".
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // If the bundle lacks this key, getString returns null, and the string concatenation
            // below writes it as "null".
            playListId = bundle.getString("play_list_id");
        }

        String CHANNEL_PLAY_LIST_API_URL=Constant.PlayList+"&id="+playListId;
        Log.d(TAG, "channel_play_list_url : "+CHANNEL_PLAY_LIST_API_URL);
        // Despite its name, this call fetches the channel's playlists and fills the grid.
        getUserInfo(CHANNEL_PLAY_LIST_API_URL);
    }

    /**
     * Writes gridColor into each playlist object in place, then hands that same list to the
     * adapter. An empty playlist list skips the loop and gives an empty grid.
     */
    private void setGridAdapter(Channelinfo channelinfo) {
        // array of colors
        String[] colors = getResources().getStringArray(R.array.colors_grid_list);
        // Colors repeat in order. With 3 colors, playlists 0 to 4 get colors 0, 1, 2, 0, 1.
        // colorIndex is reset before indexing, so it never reaches colors.length.
        int colorIndex=0; for (int i = 0; i <channelinfo.getPlaylists().size() ; i++) {
            if(colorIndex==colors.length){colorIndex=0;}
            channelinfo.getPlaylists().get(i).gridColor = colors[colorIndex]; // get color by index in array
            colorIndex++;
        }
        // The adapter gets the list held by channelinfo and not a copy made here, so the colors
        // set above reach the cells.
        adapter = new GridAdapterPlayList(this, R.layout.grid_child, channelinfo.getPlaylists());
        lv.setAdapter(adapter);
    }

    private void setToolBar() {
        // Hides the title and shows the up arrow. A tap on the arrow arrives as android.R.id.home
        // in onOptionsItemSelected.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_all);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setViews() {

        // The load starts here, before checkAdsLocation may replace this ad's listener.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        lv = (GridView) findViewById(R.id.grid_view);
        admobLayout = (LinearLayout) findViewById(R.id.admob_ly);
        startAddLayout = (LinearLayout) findViewById(R.id.start_add_ly);
    }

    private void getUserInfo(String url) {

        // A second call shows the dialog that already exists instead of creating a new one.
        if (cDialog == null) {
            cDialog = Constant.createProgressDialog(this);
            cDialog.show();
        } else
            cDialog.show();

        // A POST to the given URL whose form body comes from getParams below. Volley delivers both
        // listeners on the main thread.
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // The response can arrive after the activity is destroyed. Returning early
                        // keeps it from touching the dialog and the grid.
                        if (isDestroyed()) {
                            return;
                        }
                        Log.d(TAG, "response_channel_playList : "+response);
                        // response
                        cDialog.dismiss();
                        Gson gson = new GsonBuilder().create();
                        AllListPlay allListPlay;
                        try {
                            // Malformed JSON is caught and treated as null, so it takes the same
                            // error path as a missing object.
                            allListPlay = gson.fromJson(response, AllListPlay.class);
                        } catch (JsonSyntaxException e) {
                            allListPlay = null;
                        }
                        // An empty body parses to null; a body without the channel info or its
                        // playlists leaves them null.
                        if (allListPlay == null || allListPlay.getChannelinfo() == null
                                || allListPlay.getChannelinfo().getPlaylists() == null) {
                            showToast(Constant.NETWORK_ERROR);
                            return;
                        }
                        // Reached only when the channel info and its playlist list are both
                        // present.
                        setGridAdapter(allListPlay.getChannelinfo());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same destroyed check as the success path, for a request that fails after
                        // the activity has closed.
                        if (isDestroyed()) {
                            return;
                        }
                        // A network failure dismisses the dialog and shows the same toast as an
                        // unusable response.
                        cDialog.dismiss();
                        showToast(Constant.NETWORK_ERROR);
                    } }
        ) {
            // Sends Constant.Token as the "token" form field with every request.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("token", Constant.Token);
                return params;
            }
        };

        // Volley's default timeout, at most one retry, and a backoff multiplier of 1.0, so the
        // timeout does not grow between attempts.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
        // A new request queue is created on each call, and stopped once its request has finished.
        RequestQueue queue = Volley.newRequestQueue(this);
        Constant.stopWhenFinished(queue);
        queue.add(postRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true displays the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true, and the final return after the switch also reports
        // unknown items as handled.
        switch (item.getItemId()) {
            case R.id.conatc_id:
                // The "message/rfc822" type limits the chooser to apps that send mail. The
                // recipient comes from the to_mail string resource.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.to_mail)});
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(ChannelPlayListActivity.this,
                            "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.channel_id:
                // Opens the store URL with ACTION_VIEW. Unlike the rate item, this call has no
                // fallback if no app handles it.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=");
                Intent intent_cid = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent_cid);
                return true;

            case R.id.rate_id:
                // Tries the market: scheme first. The flags open the store as a separate document
                // task that is not kept in this task's history.
                Uri uri_rate = Uri.parse("market://details?id=" + getPackageName());
                Intent intent_rate = new Intent(Intent.ACTION_VIEW, uri_rate);
                intent_rate.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent_rate);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
        }
        return true;
    }

    /**
     * Checks which ad is needed to loaded and based on it load full screen Ad
     */
    private void checkAdsLocation() {
        // Check on Create Ad
        // Admob Interstitial ad
        if (adsLocationPreferences.getSixLocation().equals("admob")) {
            // Admob Interstitial ad
            mInterstitialAd.setAdListener(new AdListener() {
                // For "admob", this branch only replaces the interstitial's listener with one
                // whose onAdLoaded does nothing; the load itself started in setViews.
                @Override
                public void onAdLoaded() {
                }
            });

        } // Start app Interstitial ad
        else if (adsLocationPreferences.getSixLocation().equals("startapp")) {
            // For "startapp", StartAppAd.onBackPressed is called while the activity is being
            // created, not on a back press.
            StartAppAd.onBackPressed(this);
        } // Lead bolt Interstitial ad
        else if (adsLocationPreferences.getSixLocation().equals("leadbolt")) {
            // For "leadbolt", the module is loaded for display now, in addition to the display
            // triggered when caching finishes.
            showLeadBolt();
        } // Facebook Ad
        else if (adsLocationPreferences.getSixLocation().equals(getResources().getString(R.string.fb_ads))) {
            // The Facebook branch compares against the fb_ads string resource, not a literal.
            // showFbInters shows the ad as soon as it loads. "noad" and any unknown value show
            // nothing.
            showFbInters();

        } // No Ad
        else if (adsLocationPreferences.getSixLocation().equals("noad")) {
        }

    }

    /**
     * Checks which ad is needed to loaded and based on it load Back pressed full screen Ad
     */
    private void checkBackAdsLocation() {
        // Check on Backpressed Ad
        // Admob Interstitial ad
        if (adsLocationPreferences.getSixLocation().equals("admob")) {
            // Load the interstitial ad.
            loadInterstitial();
            // Admob Interstitial ad
            if (mInterstitialAd.isLoaded()) {
                // isLoaded is checked right after a new load request, so show runs only if the ad
                // reports itself as loaded at that moment.
                mInterstitialAd.show();
            }

        } // Start app Interstitial ad
        else if (adsLocationPreferences.getSixLocation().equals("startapp")) {
            StartAppAd.onBackPressed(this);
        } // Lead bolt Interstitial ad
        else if (adsLocationPreferences.getSixLocation().equals("leadbolt")) {
            // The "leadbolt" and "noad" branches hide the StartApp and AdMob banner containers but
            // leave the Facebook container as it is.
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            showLeadBolt();
        } // No Ad
        else if (adsLocationPreferences.getSixLocation().equals("noad")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Checks Which Ad is needed to be loaded
     */
    private void checkBannerAdsLocation() {
        // Admob
        if(adsLocationPreferences.getSevenLocation().equals("admob")){
            // The admob, startapp and Facebook branches each show one container and hide the other
            // two. "leadbolt" hides all three, "noad" hides two and leaves fb_add_ly unchanged,
            // and an unknown value changes nothing.
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.VISIBLE);
            fb_add_ly.setVisibility(View.GONE);
            showBannerAdd();
        }
        // Start App
        else if(adsLocationPreferences.getSevenLocation().equals("startapp")){
            startAddLayout.setVisibility(View.VISIBLE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
            // The StartApp banner view is looked up and shown only in this branch.
            Banner startAppBanner = (Banner)findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();
        }
        // Leadbolt
        else if(adsLocationPreferences.getSevenLocation().equals("leadbolt")){
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
        }
        // Facebook
        else if(adsLocationPreferences.getSevenLocation().equals(getResources().getString(R.string.fb_ads))){
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.VISIBLE);
            showFbBanner();

        }
        // No Ad
        else if(adsLocationPreferences.getSevenLocation().equals("noad")){
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }

    }

    // Caches the Lead bolt
    private void cacheLeadBolt() {
        // The existing module is destroyed before a new "inapp" module is cached.
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(this, "inapp");
    }

    /**
     * Shows Lead Bolt Interstitial ad
     */
    private void showLeadBolt() {
        // Loads the "inapp" module for display; it is called from the cache callback and from both
        // location checks.
        AppTracker.loadModule(this, "inapp");
    }

    /**
     * start app inters show
     */
    private void loadStartAppInterstitial() {
        // The StartApp interstitial is shown only when the full-screen location is "startapp";
        // every display callback below is empty.
        if (adsLocationPreferences.getSixLocation().equals("startapp")) {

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

    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new
                com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id comes from a string resource. All three listener callbacks are empty, and
        // checkAdsLocation may replace this listener.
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


    public void showToast(String message) {
        // Used for the network-error message after a failed or unusable response.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the full screen add.
     */
    private void showInterstitial() {
        // The null check covers calls made before setViews has created the ad. An ad that has not
        // finished loading is not shown.
        if(mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    private void loadInterstitial() {
        // Builds a new request with a request agent and starts a load on the existing
        // interstitial.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back press only calls the superclass; no ad is shown here.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Ad objects are destroyed first. The static Leadbolt listener is then cleared so it no
        // longer refers to this activity, and a showing dialog is dismissed before
        // super.onDestroy.
        if(interstitialAdFb!=null){interstitialAdFb.destroy();}
        if(adViewFb!=null){adViewFb.destroy();}
        // Destroy an AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        AppTracker.setModuleListener(null);
        if (cDialog != null && cDialog.isShowing()) {
            cDialog.dismiss();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // The AdMob banner pauses before super.onPause, and StartApp is told after it.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        startAppAd.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume runs in the reverse order to pause: super first, then the AdMob banner, then
        // StartApp.
        if (mAdView != null) {
            mAdView.resume();
        }
        startAppAd.onResume();
    }

    /**
     * Shows banner add from FB
     */
    private void showFbBanner() {
        // Called only from the Facebook branch of checkBannerAdsLocation, so the view is added
        // once per onCreate. The listener only logs errors and successful loads.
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

        // buildLoadAdConfig is to change the configuration
        AdView.AdViewLoadConfig config = adViewFb.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();

        // loading of AdView for config changed for loading adListener
        adViewFb.loadAd(config);
    }

    /**
     * Shows interstitial Ad from Fb
     */
    private void showFbInters() {
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded( com.facebook.ads.Ad ad ) {
                // The ad is shown as soon as it loads. onError is empty, so a failed load shows
                // nothing.
                interstitialAdFb.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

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

    /**
     * Shows banner ads
     */
    public void showBannerAdd() {
        // Assigning mAdView here is what turns on pause, resume and destroy forwarding for the
        // banner. bringToFront raises it above its sibling views.
        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        mAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
