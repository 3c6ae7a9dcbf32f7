/*
 * Shows a grid of links for one category chosen by the launching intent, with ads around it from
 * networks picked by stored preferences. onCreate reads the main_id, sub_cat, main_cat and
 * main_icon extras and starts a chain of three POST requests. getIndividualLinkInfo,
 * getChannelInfo and getOtherLinkInfo each start the next from their success callback, filling
 * main, mainChannel and otherLinks in that order. Only after the third answer parses and all three
 * lists are present does checkAdapter pick one list, colour its items and give the grid its
 * adapter. The third ad location picks the interstitial network and the seventh the banner
 * network.
 */
package com.telderix.cricket.tv.IndividualLinkData;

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
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.telderix.cricket.tv.Adapters.GridAdapterIndividualActivity;
import com.telderix.cricket.tv.Adapters.GridAdapterOtherActivity;
import com.telderix.cricket.tv.ChannelData.Channels;
import com.telderix.cricket.tv.ChannelData.GridAdapterChannel;
import com.telderix.cricket.tv.OtherLinksData.OtherLinks;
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

public class IndividualLinkActivity extends AppCompatActivity {
    private static final String TAG = IndividualLinkActivity.class.getSimpleName();
    /**
     * Result of the first request. The null check in getOtherLinkInfo and the branch tests in
     * checkAdapter read it.
     */
    public Individual main;
    /**
     * Result of the second request. checkAdapter shows its channels only when main has no
     * individual links.
     */
    public Channels mainChannel;
    /**
     * Result of the third request. Its list is shown only when both other lists are empty.
     */
    public OtherLinks otherLinks;
    private GridAdapterIndividualActivity adapter;
    private GridAdapterChannel channelAdapter;
    private GridAdapterOtherActivity otherAdapter;
    private Toolbar toolBar;

    private com.google.android.gms.ads.AdView mAdView;
    /**
     * One dialog shared by all three chained requests. Whichever request runs first creates it,
     * and later requests show the same instance again, so it stays up across the chain until a
     * failure or the last answer dismisses it.
     */
    private ProgressDialog cDialog;
    private GridView lv;

    /**
     * Built and loaded in setViews, which must run before checkAdsLocation replaces its listener.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    LinearLayout admobLy;
    LinearLayout startAddLy;
    private LinearLayout fb_add_ly;
    private AdView adViewFb;
    private InterstitialAd interstitialAdFb;
    /**
     * Must be assigned before checkAdsLocation, checkBannerAdsLocation and any onModuleCached
     * callback, all of which read it.
     */
    AdsLocationPreferences adsLocation;
    ImageView mainIcon;
    /**
     * Built when the field is initialised; onPause and onResume forward the lifecycle to it.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes every view this activity inflates through ViewPump's
        // inflation pipeline.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are turned off so StartApp shows no splash or automatic interstitial of its own;
        // its full-screen ads come only from the explicit calls in this class.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        setContentView(R.layout.activity_individual_link_data);
        // Must follow setContentView, because setToolBar looks up the toolbar in the inflated
        // layout.
        setToolBar();

        // Loads a StartApp interstitial at once. When one arrives, loadStartAppInterstitial shows
        // it only if the third location is "startapp"; a failed load is ignored.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
            }
        });
        adsLocation = new AdsLocationPreferences(this);
        // Must run before checkAdsLocation, which uses mInterstitialAd, and before
        // checkBannerAdsLocation, which toggles admobLy and startAddLy.
        setViews();
        // Looked up before checkBannerAdsLocation, which toggles this container and may add the
        // banner into it.
        fb_add_ly = findViewById(R.id.fb_ads_ly);
        mainIcon = findViewById(R.id.main_icon);
        // Both ad objects are created whatever the preferences say, so onDestroy can destroy them
        // without knowing which network was used.
        adViewFb = new AdView(this, getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        interstitialAdFb = new InterstitialAd(this, getResources().getString(R.string.facebook_inters));
        // Every instance registers its own listener, before the session starts so that a cache
        // callback from this session reaches it; onDestroy removes it again.
        AppTracker.setModuleListener(leadboltListener);
        // The session is started only on a fresh launch, not when the activity is recreated from
        // saved state, while the listener above is set on every creation.
        if (savedInstanceState == null) {
            AppTracker.startSession(this, getResources().getString(R.string.LEADBOLT_API_KEY));
        }
        // Once the "inapp" module is cached, the listener's onModuleCached shows it, but only
        // while the third location is "leadbolt".
        cacheLeadBolt();
        checkAdsLocation();
        checkBannerAdsLocation();
        // With no extras the three ids stay empty strings. A key missing from a present Bundle
        // yields null, which string concatenation writes into the URL as the text null.
        Bundle extras = getIntent().getExtras();
        String mainId = "", subCat = "", mainCat = "", mainIconUrl = "";
        if (extras != null) {
            mainId = extras.getString("main_id");
            subCat = extras.getString("sub_cat");
            mainCat = extras.getString("main_cat");
            mainIconUrl = extras.getString("main_icon");

            // Glide shows loader_image until the icon arrives, loads a half-size thumbnail first,
            // and caches both source and resized images on disk.
            Glide.with(this).load(mainIconUrl).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.loader_image).into(mainIcon);
        }
        // Starts the request chain; everything the grid shows comes from its three answers.
        getIndividualLinkInfo(mainId, subCat, mainCat);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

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
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here as well as in the request callbacks.
        if (cDialog != null && cDialog.isShowing()) {
            cDialog.dismiss();
        }
        AppTracker.setModuleListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.conatc_id:
                // The message/rfc822 type limits the chooser to mail apps. With none installed the
                // ActivityNotFoundException is caught and a toast shown instead.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.to_mail)});
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.channel_id:
                // Opens a store developer page through any app that handles the URL.
                Intent moreApps = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + ""));
                startActivity(moreApps);
                break;

            case R.id.rate_id:
                // Tries the market scheme first; if no app handles it, the catch below opens the
                // same listing over http.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // NO_HISTORY keeps the store out of this task's back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task, so returning lands back here.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            // The up arrow enabled in setToolBar arrives with this id and is treated as a back
            // press.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // true is returned for every item, including ids not handled above.
        return true;
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and resumed only after super.onResume.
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
     * Called only from the "admob" branch of checkBannerAdsLocation. bringToFront keeps the banner
     * above sibling views in its container before a default request is loaded.
     */
    public void showBannerAdd() {
        mAdView = findViewById(R.id.adView);
        mAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void setToolBar() {
        toolBar = findViewById(R.id.toolbar_all);
        setSupportActionBar(toolBar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setViews() {
        // The interstitial starts loading at creation, before any listener from checkAdsLocation
        // is attached.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
        lv = findViewById(R.id.grid_view);
        admobLy = findViewById(R.id.admob_ly);
        startAddLy = findViewById(R.id.start_add_ly);
    }

    /**
     * One listener shared with the static AppTracker; onCreate registers it and onDestroy clears
     * it.
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {

        @Override
        public void onModuleCached(String placement) {
            // The callback is posted to the UI thread before any module is shown. The third
            // location is read when the callback fires, not when caching began.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (adsLocation.getThirdLocation().equals("leadbolt")) {
                        showLeadBolt();
                    }
                }
            });

        }

        @Override
        public void onModuleClicked(String placement) {
        }

        @Override
        public void onModuleClosed(String placement, boolean isOfferWall) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                }

            });

        }

        @Override
        public void onModuleFailed(String placement, String error, boolean isOfferWall) {
        }

        @Override
        public void onModuleLoaded(String placement) {
        }

    };

    private void cacheLeadBolt() {
        // Any earlier module is destroyed before the "inapp" placement is cached again, so each
        // creation starts a fresh cache.
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(this, "inapp");
    }

    private void showLeadBolt() {
        // Uses the same "inapp" placement name that cacheLeadBolt caches.
        AppTracker.loadModule(this, "inapp");
    }

    /**
     * Runs once from onCreate and picks the interstitial network from the third location. For
     * "admob" it only attaches a listener, since the ad was already loaded in setViews. The
     * Facebook branch loads an interstitial that shows itself once loaded, and "noad" or any
     * unknown value does nothing.
     */
    private void checkAdsLocation() {
        if (adsLocation.getThirdLocation().equals("admob")) {
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLoaded() {
                }
            });
        } else if (adsLocation.getThirdLocation().equals("startapp")) {
            StartAppAd.onBackPressed(this);
        } else if (adsLocation.getThirdLocation().equals("leadbolt")) {
            showLeadBolt();
        } else if (adsLocation.getThirdLocation().equals(getResources().getString(R.string.fb_ads))) {
            showFbInters();
        } else if (adsLocation.getThirdLocation().equals("noad")) {

        }
    }

    /**
     * Maps the third location to a back-navigation action. An AdMob ad is shown only if already
     * loaded, "leadbolt" and "noad" hide both banner containers, and a value matching fb_ads falls
     * through with no effect.
     */
    private void checkBackAdsLocation() {
        if (adsLocation.getThirdLocation().equals("admob")) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        } else if (adsLocation.getThirdLocation().equals("startapp")) {
            StartAppAd.onBackPressed(this);
        } else if (adsLocation.getThirdLocation().equals("leadbolt")) {
            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.GONE);
            showLeadBolt();
        } else if (adsLocation.getThirdLocation().equals("noad")) {
            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the banner network from the seventh location, showing its container and hiding the
     * others. "leadbolt" hides all three containers. "noad" hides two and leaves fb_add_ly as the
     * layout set it, and any other value changes nothing.
     */
    private void checkBannerAdsLocation() {
        if (adsLocation.getSevenLocation().equals("admob")) {
            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.VISIBLE);
            fb_add_ly.setVisibility(View.GONE);
            showBannerAdd();
        } else if (adsLocation.getSevenLocation().equals("startapp")) {
            startAddLy.setVisibility(View.VISIBLE);
            admobLy.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
            Banner startappBanner = findViewById(R.id.startAppBanner);
            startappBanner.showBanner();
        } else if (adsLocation.getSevenLocation().equals("leadbolt")) {
            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
        } else if (adsLocation.getSevenLocation().equals(getResources().getString(R.string.fb_ads))) {
            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.VISIBLE);
            showFbBanner();
        } else if (adsLocation.getSevenLocation().equals("noad")) {
            startAddLy.setVisibility(View.GONE);
            admobLy.setVisibility(View.GONE);
        }
    }

    /**
     * Selects one list. Channels are shown when only channels are non-empty, individual links
     * whenever those are non-empty, and other links when both are empty. main and mainChannel must
     * already be parsed.
     */
    private void checkAdapter() {
        if (main.getIndividuallinks().isEmpty() && !mainChannel.getChannels().isEmpty()) {
            // Colours cycle through colors_grid_list. The index is reset before use, so with three
            // colours items 0 to 4 get colours 0, 1, 2, 0, 1.
            int currentColor = 0;
            String[] mColorArray = this.getResources().getStringArray(R.array.colors_grid_list);
            for (int i = 0; i < mainChannel.getChannels().size(); i++) {
                if (currentColor == mColorArray.length) {
                    currentColor = 0;
                }
                mainChannel.getChannels().get(i).gridColor = mColorArray[currentColor];
                currentColor++;
            }
            channelAdapter = new GridAdapterChannel(this, R.layout.child_list, mainChannel.getChannels());
            lv.setAdapter(channelAdapter);
        } else if (!main.getIndividuallinks().isEmpty()) {
            int currentColor = 0;
            String[] mColorArray = this.getResources().getStringArray(R.array.colors_grid_list);
            for (int i = 0; i < main.getIndividuallinks().size(); i++) {
                if (currentColor == mColorArray.length) {
                    currentColor = 0;
                }
                main.getIndividuallinks().get(i).gridColor = mColorArray[currentColor];
                currentColor++;
            }
            adapter = new GridAdapterIndividualActivity(this, R.layout.child_list, main.getIndividuallinks(), main.getIndividuallinks());
            lv.setAdapter(adapter);
        } else if (main.getIndividuallinks().isEmpty() && mainChannel.getChannels().isEmpty()) {
            int currentColor = 0;
            String[] mColorArray = this.getResources().getStringArray(R.array.colors_grid_list);
            for (int i = 0; i < otherLinks.getChannels().size(); i++) {
                if (currentColor == mColorArray.length) {
                    currentColor = 0;
                }
                otherLinks.getChannels().get(i).gridColor = mColorArray[currentColor];
                currentColor++;
            }
            otherAdapter = new GridAdapterOtherActivity(this, R.layout.child_list, otherLinks.getChannels(), otherLinks.getChannels());
            lv.setAdapter(otherAdapter);
        }

    }

    private void getIndividualLinkInfo(final String mainIds, final String subCat, final String mainCat) {

        // The ids are appended as they are, without URL encoding, so they must already be safe to
        // place in a query string.
        final String url = Constant.IndividualLinks + "&catid=" + mainIds + "&subcatid=" + subCat + "&maincatid=" + mainCat;
        Log.d(TAG, "individual Url : " + url);

        if (cDialog == null) {
            cDialog = Constant.createProgressDialog(this);
            cDialog.show();
        } else {
            cDialog.show();
        }
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The answer can arrive after the activity is gone. Returning early keeps the
                // callback from touching the dialog or views of a destroyed activity.
                if (isDestroyed()) return;
                Log.d(TAG, "response Individual Link : " + response);
                Gson gson = new GsonBuilder().create();
                try {
                    // If the body does not parse, getChannelInfo is not called: the dialog is
                    // dismissed and the user is told.
                    main = gson.fromJson(response, Individual.class);
                    // The dialog is left showing, since getChannelInfo shows the same instance for
                    // the next request.
                    getChannelInfo(mainIds, subCat, mainCat);
                } catch (final IllegalStateException | JsonSyntaxException exception) {
                    exception.printStackTrace();
                    cDialog.dismiss();
                    showToast(Constant.NETWORK_ERROR);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDestroyed()) return;
                // hide the progress dialog
                cDialog.dismiss();
                showToast(Constant.NETWORK_ERROR);
            }
        }) {

            /**
             * Passing the token as a POST parameter
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                // Volley sends getParams as the form-encoded body of a POST, so each of the three
                // requests carries the token there rather than in the URL.
                params.put("token", Constant.Token);
                return params;
            }

        };
        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
        // Each call builds and starts its own request queue instead of sharing one, and stops it
        // once its request has finished.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        Constant.stopWhenFinished(requestQueue);
        requestQueue.add(strReq);
    }

    private void getChannelInfo(final String mainIds, final String subCat, final String mainCat) {

        // Same query as the first request, against the channel endpoint.
        final String url = Constant.Channel + "&catid=" + mainIds + "&subcatid=" + subCat + "&maincatid=" + mainCat;
        Log.d(TAG, "url Channel Link : " + url);

        if (cDialog == null) {
            cDialog = Constant.createProgressDialog(this);
            cDialog.show();
        } else {
            cDialog.show();
        }
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (isDestroyed()) return;
                Log.d(TAG, "response Channel Link : " + response);
                Gson gson = new GsonBuilder().create();
                // A malformed body ends the chain here: the dialog is dismissed and the user is
                // told.
                try {
                    // Only JsonSyntaxException is caught here, unlike the first parse, which also
                    // catches IllegalStateException.
                    mainChannel = gson.fromJson(response, Channels.class);
                } catch (final JsonSyntaxException exception) {
                    cDialog.dismiss();
                    showToast(Constant.NETWORK_ERROR);
                    return;
                }

                // The third request starts only after this answer has parsed, so otherLinks is
                // never filled before mainChannel.
                getOtherLinkInfo(mainIds, subCat, mainCat);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDestroyed()) return;
                cDialog.dismiss();
                showToast(Constant.NETWORK_ERROR);
            }
        }) {

            /**
             * Passing the token as a POST parameter
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("token", Constant.Token);
                return params;
            }

        };
        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        Constant.stopWhenFinished(requestQueue);
        requestQueue.add(strReq);
    }

    private void getOtherLinkInfo(final String mainIds, final String subCat, final String mainCat) {

        // Same query as the earlier two, against the other-link endpoint.
        final String url = Constant.OtherLink + "&catid=" + mainIds + "&subcatid=" + subCat + "&maincatid=" + mainCat;
        Log.d(TAG, "url Other Link : " + url);

        if (cDialog == null) {
            cDialog = Constant.createProgressDialog(this);
            cDialog.show();
        } else {
            cDialog.show();
        }
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (isDestroyed()) return;
                Log.d(TAG, "response Other Link : " + response);
                // This is the last request of the chain, so the dialog is dismissed before
                // parsing, whatever the outcome.
                cDialog.dismiss();
                Gson gson = new GsonBuilder().create();
                // As with the channel parse, malformed JSON is reported, and checkAdapter is then
                // not reached.
                try {
                    otherLinks = gson.fromJson(response, OtherLinks.class);
                } catch (final JsonSyntaxException exception) {
                    showToast(Constant.NETWORK_ERROR);
                    return;
                }
                // An empty body parses to null, and an answer without its list leaves that null.
                if (main == null || main.getIndividuallinks() == null || mainChannel == null
                        || mainChannel.getChannels() == null || otherLinks == null || otherLinks.getChannels() == null) {
                    showToast(Constant.NETWORK_ERROR);
                    return;
                }
                // All three results and their lists are non-null here, and checkAdapter relies on
                // that.
                checkAdapter();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDestroyed()) return;
                cDialog.dismiss();
                showToast(Constant.NETWORK_ERROR);
            }
        }) {

            /**
             * Passing the token as a POST parameter
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("token", Constant.Token);
                return params;
            }

        };
        // Adding request to request queue
        strReq.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        Constant.stopWhenFinished(requestQueue);
        requestQueue.add(strReq);
    }

    /**
     * Creates the AdMob interstitial with its unit id and an empty listener. It is not loaded
     * here; loadInterstitial does that.
     */
    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        return interstitialAd;
    }

    private void loadInterstitial() {
        AdRequest request = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        mInterstitialAd.loadAd(request);

    }

    /**
     * Shows the AdMob interstitial only when it exists and has finished loading; otherwise the
     * user gets a toast instead.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadStartAppInterstitial() {
        // Called when StartApp has received an ad. When another network is chosen the ad is loaded
        // but never shown.
        if (adsLocation.getThirdLocation().equals("startapp")) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                }

                @Override
                public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                }

                @Override
                public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                }

                @Override
                public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                }
            });
        }
    }

    private void showFbBanner() {
        // Adds the banner view to its container, so this may run only once per activity: a view
        // that already has a parent cannot be added again. checkBannerAdsLocation calls it once,
        // from onCreate.
        fb_add_ly.addView(adViewFb);
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Ad error callback
                Log.d("ads_fb", "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Ad loaded callback
                Log.d("ads_fb", "successfully loaded");

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback

            }
        };
        // Load a new banner ad config
        AdView.AdViewLoadConfig loadAdConfig = adViewFb.buildLoadAdConfig().withAdListener(adListener).build();

        // Load the banner ad
        adViewFb.loadAd(loadAdConfig);

    }

    /**
     * The interstitial shows itself as soon as loading finishes, at whatever moment that is.
     * Errors are ignored, so a failed load shows nothing.
     */
    private void showFbInters() {
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAdFb.show();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAdFb.loadAd(
                interstitialAdFb.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    public void showToast(String msg) {
        // Every request failure path uses this to show Constant.NETWORK_ERROR, always tied to this
        // activity as context.
        Toast.makeText(IndividualLinkActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
