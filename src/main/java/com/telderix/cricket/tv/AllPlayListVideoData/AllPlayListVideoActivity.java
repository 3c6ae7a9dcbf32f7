/*
 * Loads the videos of one playlist and shows them in a grid, surrounded by banner and full-screen
 * ads from several networks. onCreate reads the playlist id from the launching intent, appends it
 * to Constant.PlayListVideo and POSTs to that URL with Volley while a progress dialog shows. The
 * JSON reply is parsed with Gson into AllPlayListVideo, each Video is given a cycling grid colour,
 * and the list goes to GridAdapterPlayListVideo. Which ad network appears is chosen by comparing
 * adsLocationPreferences.getSevenLocation() with fixed strings, and the same value gates the
 * StartApp interstitial and Leadbolt callbacks.
 */
package com.telderix.cricket.tv.AllPlayListVideoData;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.telderix.cricket.tv.Adapters.GridAdapterPlayListVideo;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.sdk.ads.banner.Banner;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class AllPlayListVideoActivity extends AppCompatActivity {


    private static final String TAG = AllPlayListVideoActivity.class.getSimpleName();

    private Toolbar toolBar;
     private GridView lv;
    /**
     * Built lazily by getUserInfo and reused on later calls; it is dismissed on a response, on an
     * error, and in onDestroy if it is still showing.
     */
    private ProgressDialog cDialog;
    private GridAdapterPlayListVideo adapter;
    /**
     * Built in onCreate, but only attached to fb_add_ly and loaded when checkBannerAdsLocation
     * takes the fb branch; onDestroy releases it either way.
     */
    private AdView adViewFb;
    private LinearLayout fb_add_ly;
    /**
     * Created and first loaded in setViews; the interstitial methods and location checks assume
     * setViews has already run.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Built at construction with this activity as its context, before onCreate runs; it is loaded
     * in onCreate and told about onResume and onPause.
     */
    StartAppAd startAppAd = new StartAppAd(this);
    AdsLocationPreferences adsLocationPreferences;
    /**
     * Looked up in setViews and toggled by checkBannerAdsLocation, so setViews must run first.
     */
    LinearLayout admobLayout, startAddLayout;
    /**
     * Stays null until showBannerAdd looks it up, which is why onResume, onPause and onDestroy
     * check it first.
     */
    private com.google.android.gms.ads.AdView mAdView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Turns off the StartApp splash screen and automatic interstitials before any content is
        // set.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        setContentView(R.layout.activity_all_play_list_video);

        setToolBar();
        // Starts loading a StartApp interstitial; when one arrives, loadStartAppInterstitial
        // displays it only if the location is startapp, and a failed load is ignored.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Interstital Ad is ready to be shown
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // Interstital Ad failed to receive an Ad
            }
        });
        // Must exist before checkBannerAdsLocation and before any ad callback that reads the
        // location.
        adsLocationPreferences = new AdsLocationPreferences(this);
        // Finds the grid and banner containers and starts the AdMob interstitial load; these
        // lookups must come before checkBannerAdsLocation uses the containers.
        setViews();
        fb_add_ly =findViewById( R.id.fb_ads_ly );
        // Created before checkBannerAdsLocation, whose fb branch adds this view to fb_add_ly and
        // loads it.
        adViewFb = new AdView(this, this.getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Every instance sets its own listener, cleared again in onDestroy. The session is started
        // only on first creation, not when the activity is recreated from saved state.
        AppTracker.setModuleListener(leadboltListener);
        if (savedInstanceState == null) {
            AppTracker.startSession(this,   this.getResources().getString(R.string.LEADBOLT_API_KEY) );

        }
        // Caches an inapp Leadbolt module; when caching completes, leadboltListener shows it if
        // the location is leadbolt.
        cacheLeadBolt();

        checkBannerAdsLocation();


        // With no extras the id stays empty; if the bundle lacks the play_list_video_id key,
        // getString returns null and the concatenation below inserts the text null.
        final Bundle bundle = getIntent().getExtras();
        String play_list_Id = "";
        if (bundle != null) {
            play_list_Id = bundle.getString("play_list_video_id");
        }

        // For an id of 42 the URL is Constant.PlayListVideo followed by &playlistid=42, so the id
        // is appended as a further query parameter.
        String channel_playList_video_url = Constant.PlayListVideo+"&playlistid="+play_list_Id;
        Log.d(TAG,"channel_playList_video_url : "+channel_playList_video_url);
        // The request runs asynchronously, so onCreate returns before the grid is filled.
        getUserInfo(channel_playList_video_url);
    }

    // add toolbar
    private void setToolBar() {
        toolBar = (Toolbar) findViewById(R.id.toolbar_all);
        // The toolbar replaces the action bar; the title is hidden and the up arrow shown, which
        // onOptionsItemSelected handles as android.R.id.home.
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // Passes resume on to startAppAd, paired with the call in onPause.
        startAppAd.onResume();
    }

    // inflate main menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    // select menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, including unknown ids, so no item is passed on to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.conatc_id:
                // The message/rfc822 type offers the chooser only apps that handle mail, addressed
                // to the to_mail resource; with none installed, a toast is shown instead.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                String to = getResources().getString(R.string.to_mail);

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.channel_id:
                // ACTION_VIEW on the developer page lets a store app or browser open it.
                final String more_app = "https://play.google.com/store/apps/developer?id=";
                Intent more = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(more_app));
                startActivity(more);
                break;

            case R.id.rate_id:
                // Tries the market scheme first so a store app opens this package's listing; if
                // nothing handles that scheme, the catch opens the web listing instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the history once the user leaves it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case android.R.id.home:
                // The toolbar up arrow behaves like the back key.
                onBackPressed();
                break;

            default:
                break;
        }
        return true;
    }

    // the method facebook_banner_ads
    private void showFbBanner() {
        // The view is attached before the ad loads so it fills in place; the listener only logs
        // the load result.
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

        // Request an ad
        AdView.AdViewLoadConfig loadAdConfig = adViewFb.buildLoadAdConfig().withAdListener(adListener).build();
        adViewFb.loadAd(loadAdConfig);
    }

    @Override
    public void onDestroy() {
        // adViewFb always exists after onCreate, while mAdView exists only on the admob path.
        if (adViewFb != null) {
            adViewFb.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        // AppTracker holds the listener at class level, so clearing it stops the tracker calling
        // back into this destroyed instance.
        AppTracker.setModuleListener(null);
        // Dismissing a dialog that is still showing before the window goes away avoids a
        // leaked-window error.
        if (cDialog != null && cDialog.isShowing()) {
            cDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            // Pauses the AdMob banner while the activity is not in the foreground.
            mAdView.pause();
        }
        super.onPause();
        startAppAd.onPause();
    }

    //  Banner Admob Advertisement functionality set internal method
    public void showBannerAdd() {

        // Only called from the admob branch, which has already made admobLayout visible.
        mAdView = findViewById(R.id.adView);
        mAdView.bringToFront();

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Each of admob, startapp and the fb_ads string makes its own container visible, hides the
     * others and starts its banner; leadbolt hides all three; noad hides the admob and startapp
     * containers. A value matching none of these leaves the visibility set in the layout.
     */
    private void checkBannerAdsLocation() {

        if (adsLocationPreferences.getSevenLocation().equals("admob")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.VISIBLE);
            fb_add_ly.setVisibility(View.GONE);
            showBannerAdd();
        }
        else
        if (adsLocationPreferences.getSevenLocation().equals("startapp")) {
            startAddLayout.setVisibility(View.VISIBLE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
            // The StartApp banner is looked up and shown here rather than kept in a field.
            Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
            startAppBanner.showBanner(); // Call to show banner

        }
        else
        if (adsLocationPreferences.getSevenLocation().equals("leadbolt")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
        }
        else if (adsLocationPreferences.getSevenLocation().equals(getResources().getString(R.string.fb_ads))) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.VISIBLE);
            showFbBanner();
        }
        else if (adsLocationPreferences.getSevenLocation().equals("noad")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }

    }

    private InterstitialAd newInterstitialAd() {
        // Builds the AdMob interstitial for the interstitial_full_screen unit; its listener does
        // nothing, so loading alone never shows it, and checkAdsLocation replaces it on the admob
        // path.
        InterstitialAd interstitialAd = new InterstitialAd(this);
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

    private void loadInterstitial() {
        // Load an interstitial ad.

        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        // Needs the object from newInterstitialAd; each call starts a new request on that same
        // object.
        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void getUserInfo(String url) {

        // The dialog is built once and reused; both branches show it, so repeated calls show the
        // same dialog again.
        if (cDialog == null) {
            cDialog = Constant.createProgressDialog(AllPlayListVideoActivity.this);
            cDialog.show();
        } else {
            cDialog.show();
        }

        // The playlist id travels in the URL, while getParams sends the token as a POST form
        // field.
        Request<String> stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers results on the main thread even after the activity is gone;
                // returning early keeps the dialog and toast away from a dead window.
                if (isDestroyed()) {
                    return;
                }

                Log.d(TAG,"response_channelPlayList_videoUrl : "+response);

                // Dismissed before parsing, so a reply that fails to parse still clears the
                // spinner.
                cDialog.dismiss();
                Gson gson=new GsonBuilder().create();
                AllPlayListVideo allPlayListVideo;
                try {
                    // Malformed JSON is handled like an empty reply instead of throwing.
                    allPlayListVideo =gson.fromJson(response, AllPlayListVideo.class);
                } catch (JsonSyntaxException e) {
                    allPlayListVideo = null;
                }
                // An empty body parses to null; a body without the playlist or its videos leaves
                // them null.
                if (allPlayListVideo == null || allPlayListVideo.getPlaylistvideos() == null
                        || allPlayListVideo.getPlaylistvideos().getVideos() == null) {
                    showToast(Constant.NETWORK_ERROR);
                    return;
                }
                // Only reached with a non-null videos list, which setGridAdapter iterates.
                setGridAdapter(allPlayListVideo.getPlaylistvideos());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDestroyed()) {
                    return;
                }
                // Any Volley failure, after the retries set below, shows the same toast as an
                // unusable reply.
                cDialog.dismiss();
                showToast(Constant.NETWORK_ERROR);
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("token", Constant.Token);

                return params;
            }
        };
        // The library's default timeout, retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is built on every call, and stopped once its request has finished.
        RequestQueue queue = Volley.newRequestQueue(AllPlayListVideoActivity.this);
        Constant.stopWhenFinished(queue);
        queue.add(stringRequest);
    }

    /**
     * Cycles through colors_grid_list in list order: with three colours and five videos, videos 0
     * to 2 get colours 0 to 2, the counter then hits 3 and wraps to 0, and videos 3 and 4 get
     * colours 0 and 1. The Video objects are changed in place for the adapter to read, and an
     * empty list yields an empty grid.
     */
    private void setGridAdapter(Playlistvideos playlistVideos) {

        String[] colorGridList = AllPlayListVideoActivity.this.getResources().getStringArray(R.array.colors_grid_list);
        int convGridColor = 0;
        for (int index = 0; index < playlistVideos.getVideos().size(); index++) {
            // The wrap happens before indexing, so the counter never equals the array length when
            // it is used.
            if (convGridColor == colorGridList.length) {
                convGridColor = 0;
            }
            playlistVideos.getVideos().get(index).setGridColor(colorGridList[convGridColor]);
            convGridColor++;
        }
        adapter = new GridAdapterPlayListVideo(AllPlayListVideoActivity.this, R.layout.grid_child, playlistVideos.getVideos());
        // Replaces any earlier adapter on the grid.
        lv.setAdapter(adapter);
    }

    //Leadbolt cache Section
    private AppModuleListener leadboltListener = new AppModuleListener() {

        @Override
        public void onModuleCached(String type) {

            // runOnUiThread puts the check and display on the main thread whatever thread calls
            // back; the location is read again at that moment.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adsLocationPreferences.getSevenLocation().equals("leadbolt")) {
                        showLeadBolt();
                    }
                }
            });
        }

        @Override
        public void onModuleClicked(String type) {
        }

        @Override
        public void onModuleClosed(final String type, final boolean completed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onModuleLoaded(String type) {
        }

        @Override
        public void onModuleFailed(String type, String reason, boolean isLocalContent) {
        }
    };

    //Leadbolt cache
    private void cacheLeadBolt() {
        // Drops any module the tracker already holds before caching a new inapp one.
        AppTracker.destroyModule();
        String adType = "inapp";
        AppTracker.loadModuleToCache(AllPlayListVideoActivity.this, adType);
    }

    //Leadbolt show
    private void showLeadBolt() {
        // Loads the inapp module for display; called when caching finishes and from the location
        // checks.
        AppTracker.loadModule(AllPlayListVideoActivity.this, "inapp");
    }

    /**
     * The interstitial is created and its load started before the views are found.
     */
    private void setViews() {

        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        lv = (GridView) findViewById(R.id.grid_view);
        admobLayout =findViewById(R.id.admob_ly);
        startAddLayout =findViewById(R.id.start_add_ly);

    }

    /**
     * For admob it replaces the interstitial listener so the next completed load shows the ad; for
     * startapp it hands the back press to StartApp; for leadbolt it shows the module; noad does
     * nothing.
     */
    private void checkAdsLocation() {

        if (adsLocationPreferences.getSevenLocation().equals("admob")) {

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    showInterstitial();

                }
            });
        }
        else if (adsLocationPreferences.getSevenLocation().equals("startapp")) {

            StartAppAd.onBackPressed(this);
        }
        else if (adsLocationPreferences.getSevenLocation().equals("leadbolt")) {

            showLeadBolt();
        }
        else if (adsLocationPreferences.getSevenLocation().equals("noad")) {

        }
    }

    private void checkBackAdsLocation() {

        // For admob a new load starts, but only an interstitial already loaded beforehand is shown
        // now; leadbolt and noad also hide the admob and startapp containers.
        if (adsLocationPreferences.getSevenLocation().equals("admob")) {
            loadInterstitial();
            if (mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();
            }
        }
        else if (adsLocationPreferences.getSevenLocation().equals("startapp")) {
            StartAppAd.onBackPressed(this);
        }
        else if (adsLocationPreferences.getSevenLocation().equals("leadbolt")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            showLeadBolt();
        }
        else if (adsLocationPreferences.getSevenLocation().equals("noad")) {
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }
    }

    private void loadStartAppInterstitial() {
        // Reached from the StartApp load callback; the loaded interstitial is shown only for the
        // startapp location and otherwise stays unshown, and each display callback is empty.
        if (adsLocationPreferences.getSevenLocation().equals("startapp")) {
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
    public void showToast(String message) {
        // Used with Constant.NETWORK_ERROR for both request failures and unusable replies.
        Toast.makeText(AllPlayListVideoActivity.this, message, Toast.LENGTH_SHORT).show();
    }
}
