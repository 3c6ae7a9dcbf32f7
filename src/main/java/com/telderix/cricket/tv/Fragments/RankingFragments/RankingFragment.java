/*
 * Shows player rankings in two sections, batting and bowling, each a three-page tabbed pager, with
 * two headers that switch which section is visible, plus interstitial and banner ads from networks
 * chosen by stored preferences. onCreateView finds the views, creates the ad objects, starts a
 * Volley GET for the ranking JSON, then picks the interstitial and banner networks. When the
 * response arrives, Gson parses it, the first two categories label the two headers, and both
 * pagers are filled with their format fragments. The parsed categories are kept in a static list
 * that any code can read as RankingFragment.category. onResume hooks the back key to an exit
 * confirmation that finishes the activity.
 */
package com.telderix.cricket.tv.Fragments.RankingFragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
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
import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;
import com.telderix.cricket.tv.Adapters.GridAdapterIndividual;
import com.telderix.cricket.tv.Adapters.GridAdapterOther;
import com.telderix.cricket.tv.Adapters.GridAdapterSubCat;
import com.telderix.cricket.tv.ChannelData.Channels;
import com.telderix.cricket.tv.ChannelData.GridAdapterChannel;
import com.telderix.cricket.tv.Fragments.RankingFragments.Batting.BattingOdiFragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.Batting.BattingT20Fragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.Batting.BattingTestFragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.Bowling.BowlingOdiFragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.Bowling.BowlingT20Fragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.Bowling.BowlingTestFragment;
import com.telderix.cricket.tv.IndividualLinkData.Individual;
import com.telderix.cricket.tv.OtherLinksData.OtherLinks;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.RankingData.Model.Category;
import com.telderix.cricket.tv.RankingData.Model.RankingModels;
import com.telderix.cricket.tv.SubCategoryData.Subcategory;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.sdk.ads.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    StartAppAd startAppAd;
    LinearLayout startAppBannerLayout;
    LinearLayout admobLayout;

    /**
     * Static, so it outlives this fragment instance; every later ranking response replaces it.
     */
    public static List<Category> category;

    /**
     * Assigned in onCreateView before checkAdsLocation and checkBannerAdsLocation run, and both
     * read it. The StartApp and AppTracker callbacks read it too.
     */
    AdsLocationPreferences adsLocationPreferences;
    private int sectionNumber;
    /**
     * Cached from getContext() at the start of onCreateView. The request, the ad objects and the
     * exit dialog all use it after that point.
     */
    private Context context;
    private InterstitialAd interstitialAdFb;
    private AdView adViewFb;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.AdView mAdView;

    private LinearLayout fb_add_ly;
    private SearchView searchView = null;

    private RelativeLayout bowling_ranking_rl,batting_ranking_rl,bowling_rl,batting_rl;
    private TextView batting_ranking,bowling_ranking;



    private SearchView.OnQueryTextListener queryTextListener;

    private TabLayout tabLayout,tabLayout_bowling;
    private ViewPager viewPager,viewPager_bowling;

    private Channels mainChannel;
    private GridAdapterChannel adapterr;
    private Individual main;
    private GridAdapterIndividual adapter;
    private GridAdapterOther otherAdapter;
    private GridAdapterSubCat subCategAdapter;
    private OtherLinks otherLinks;
    private List<Subcategory> subcatList;
    private GridView gridView;
    private ProgressDialog cDialog;
    /**
     * Shared by both buttons of the exit dialog: yes finishes the host activity, and no only
     * closes the dialog.
     */
    DialogInterface.OnClickListener exitDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:

                    getActivity().finish();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    break;
            }
        }
    };

    //Leadbolt
    private Handler mHandler;
    /**
     * Drops any loaded module, then asks AppTracker to cache the module type given as it stands.
     * Once caching completes, onModuleCached shows it if the first location is leadbolt.
     */
    private void cacheLeadBolt() {
        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(context, "inapp");
    }

    /**
     * Chooses the interstitial network from the first stored location. For admob, it replaces the
     * listener set in newInterstitialAd with one that shows the ad once loaded; the load itself
     * was already started by loadInterstitial. The Facebook value loads and shows
     * interstitialAdFb. Noad, or a value matching no branch, shows nothing.
     */
    private void checkAdsLocation() {
        if (adsLocationPreferences.getFirstLocation().equals("admob")) {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        } else if (adsLocationPreferences.getFirstLocation().equals("startapp")) {

            StartAppAd.onBackPressed(context);
        } else if (adsLocationPreferences.getFirstLocation().equals("leadbolt")) {

            showLeadBolt();
        } else if (adsLocationPreferences.getFirstLocation().equals(context.getResources().getString(R.string.fb_ads))) {
            showFbInters();
        } else if (adsLocationPreferences.getFirstLocation().equals("noad")) {

        }
    }

    /**
     * Chooses the banner network from the seventh stored location. For admob, startapp and the
     * Facebook value, only that network's container is made visible and its banner is started.
     * Leadbolt hides all three containers.
     */
    private void checkBannerAdsLocation(View root) {

        if (adsLocationPreferences.getSevenLocation().equals("admob")) {
            startAppBannerLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.VISIBLE);
            fb_add_ly.setVisibility(View.GONE);
            showBannerAdd(root);
        } else if (adsLocationPreferences.getSevenLocation().equals("startapp")) {
            startAppBannerLayout.setVisibility(View.VISIBLE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);

            Banner startAppBanner = (Banner) root.findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();

        } else if (adsLocationPreferences.getSevenLocation().equals("leadbolt")) {

            startAppBannerLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.GONE);
        } else if (adsLocationPreferences.getSevenLocation().equals(context.getResources().getString(R.string.fb_ads))) {
            startAppBannerLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
            fb_add_ly.setVisibility(View.VISIBLE);

            showFbBanner();
        } else if (adsLocationPreferences.getSevenLocation().equals("noad")) {
            startAppBannerLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }
    }

    //region getRankingData

    private void getRankingData(){
        // One dialog is reused across calls; only the first call creates it, and both branches
        // show it.
        if (cDialog == null) {
            cDialog = Constant.createProgressDialog(context);
            cDialog.show();
        } else {
            cDialog.show();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET, context.getResources().getString(R.string.ranking_url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Drops the response once the fragment is detached, because the pager
                        // setup below needs getContext and the child fragment manager of an
                        // attached fragment.
                        if (!isAdded()) {
                            return;
                        }
                        Log.d(VolleyLog.TAG, "response ranking : " + response);

                        // Category 0 labels the batting header and category 1 the bowling header,
                        // so the body must hold at least two categories.
                        RankingModels rankingModels = new GsonBuilder().create().fromJson(response, RankingModels.class);
                        category = rankingModels.getCategories();

                        bowling_ranking.setText(category.get(1).getCategory());
                        batting_ranking.setText(category.get(0).getCategory());

                        // The pagers are built here rather than in onCreateView, so they stay
                        // empty until a response arrives.
                        setupViewPagerBatting(viewPager);

                        setupViewPagerBowling(viewPager_bowling);


                        cDialog.dismiss();

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the dialog closes and the headers and pagers stay unset.
                        cDialog.dismiss();
                    }
                }
        );

        int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;//2500 ms socket timeout
        // Volley retries up to the default count, growing the timeout by the default backoff
        // multiplier on each retry.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        // A new queue is built on every call. It is handed to Constant.stopWhenFinished before the
        // request is added.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        Constant.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    //end getRankingData

    //region Leadbolt

    private AppModuleListener leadboltListener = new AppModuleListener() {

        @Override
        public void onModuleLoaded(String moduleType) {

        }

        @Override
        public void onModuleCached(String moduleType) {

            // Posts to the UI thread, so the show call runs there whatever thread delivers this
            // callback.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                    // Shows the cached module if leadbolt is the selected interstitial network
                    if (adsLocationPreferences.getFirstLocation().equals("leadbolt")) {
                        showLeadBolt();
                    }
                }
            });

        }

        @Override
        public void onModuleClicked(String moduleType) {

        }

        @Override
        public void onModuleClosed(String moduleType, boolean appWallClosed) {

            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                }
            });

        }

        @Override
        public void onModuleFailed(String moduleType, String reason, boolean firstLoad) {

        }

    };

    /**
     * Asks AppTracker to load the module type given as it stands. Reached from checkAdsLocation
     * and from onModuleCached, in both cases only when the first location is leadbolt.
     */
    private void showLeadBolt() {
        AppTracker.loadModule(context, "inapp");
    }

    //end region Leadbolt

    //region InstertialAds

    private com.google.android.gms.ads.InterstitialAd newInterstitialAd() {
        // Builds the Google interstitial with the ad unit id from resources and callbacks that do
        // nothing. checkAdsLocation may replace this listener later.
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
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

    private void loadStartAppInterstitial() {
        // Runs from the StartApp load callback. The ad is shown only when startapp is the first
        // location; otherwise the loaded ad is left unused.
        if (adsLocationPreferences.getFirstLocation().equals("startapp")) {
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

    private void loadInterstitial() {
        // Starts the Google interstitial load right after creation. Whether it is ever shown
        // depends on the listener that checkAdsLocation sets.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        // If the object is missing or the ad has not loaded yet, nothing is shown and no retry is
        // queued.
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

    }

    //end region InstertialAds

    //region advertisementData

    public void showBannerAdd(View rootView) {

        // Reassigns mAdView to the adView view, replacing the reference taken in onCreateView.
        // Later pause, resume and destroy calls therefore act on this banner.
        mAdView = (com.google.android.gms.ads.AdView) rootView.findViewById(R.id.adView);

        // Raised above its siblings in the parent so overlapping layout content does not cover it.
        mAdView.bringToFront();

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

    }

    //region Fb Ads

    private void showFbInters() {
            // A new listener is built on every call. Display, dismissal, error and click events
            // are ignored here.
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
                    interstitialAdFb.show();
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                }
            };


            // Load the ad; it is shown from onAdLoaded()
            interstitialAdFb.loadAd(
                    interstitialAdFb.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
    }

    private void showFbBanner() {


        // Add the ad view to the banner container
        fb_add_ly.addView(adViewFb);


        // Set an ad listener
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, AdError error) {
                // Load errors are only logged; the container stays visible and no retry is made.
                Log.d("ads_fb", "onError: " + error.getErrorMessage());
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

        // Build the loadAd config with the ad listener and request the ad
        AdView.AdViewLoadConfig loadAdConfig = adViewFb.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();

        adViewFb.loadAd(loadAdConfig);

    }

    //end region Fb Ads

    //end region advertisementData

    //region setupViewPager

    private void setupMyViewPager() {
        // Run after the batting adapter is set, so the tabs take its page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupMyViewPagerBowling() {
        // Same as setupMyViewPager, but for the bowling pager and its own tab strip.
        tabLayout_bowling.setupWithViewPager(viewPager_bowling);
    }

    private void setupViewPagerBatting(ViewPager viewPager) {

        // Batting and bowling use separate adapters on the same child fragment manager. Each holds
        // ODI, Test and T20 at positions 0, 1 and 2.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFrag(new BattingOdiFragment(),getContext().getResources().getString(R.string.odi_str));
        adapter.addFrag(new BattingTestFragment(),getContext().getResources().getString(R.string.test_str));
        adapter.addFrag(new BattingT20Fragment(),getContext().getResources().getString(R.string.t20_str));

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        setupMyViewPager();
    }

    private void setupViewPagerBowling(ViewPager viewPager) {

        // Mirrors setupViewPagerBatting with the bowling fragments and the same three titles in
        // the same order.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFrag(new BowlingOdiFragment(),getContext().getResources().getString(R.string.odi_str));
        adapter.addFrag(new BowlingTestFragment(),getContext().getResources().getString(R.string.test_str));
        adapter.addFrag(new BowlingT20Fragment(),getContext().getResources().getString(R.string.t20_str));

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        setupMyViewPagerBowling();
    }

    //end region setupViewPager

    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Parallel lists: index i holds page i's fragment and its title. This adapter is
         * state-based, so fragments of pages out of range may be removed, with their state saved
         * and restored when the page returns.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Public no-argument constructor, which the platform uses when it recreates the fragment.
     */
    public RankingFragment() {
    }

    //region onCreate

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        // Bound to the activity here, before onCreateView starts loading it.
        startAppAd = new StartAppAd(getActivity());
    }

    //end region onCreate

    //region onCreateView

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ranking_layout, container, false);


        // Cached first, because every call below reads context.
        context = getContext();

        startAppBannerLayout = (LinearLayout) rootView.findViewById(R.id.start_add_ly);
        admobLayout = (LinearLayout) rootView.findViewById(R.id.admob_ly);
        fb_add_ly = (LinearLayout) rootView.findViewById(R.id.fb_ads_ly);

        bowling_ranking_rl = (RelativeLayout) rootView.findViewById(R.id.bowling_ranking_rl);
        batting_ranking_rl = (RelativeLayout) rootView.findViewById(R.id.batting_ranking_rl);

        bowling_rl = (RelativeLayout) rootView.findViewById(R.id.bowling_rl);
        batting_rl = (RelativeLayout) rootView.findViewById(R.id.batting_rl);

        batting_ranking = (TextView) rootView.findViewById(R.id.batting_ranking);
        bowling_ranking = (TextView) rootView.findViewById(R.id.bowling_ranking);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        viewPager_bowling = (ViewPager) rootView.findViewById(R.id.viewpager_bowling);
        tabLayout_bowling = (TabLayout) rootView.findViewById(R.id.tabs_bowling);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);


        // The Facebook banner and interstitial are created with ids from resources. They are
        // loaded only if their network is chosen, and onDestroy destroys them.
        adViewFb = new AdView(context, context.getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        interstitialAdFb = new InterstitialAd(context, context.getResources().getString(R.string.facebook_inters));

        gridView = (GridView) rootView.findViewById(R.id.grid_view);

        // This reference is replaced when the admob banner path runs showBannerAdd.
        mAdView = (com.google.android.gms.ads.AdView) rootView.findViewById(R.id.adView_main_channels);
        // Starts before adsLocationPreferences is assigned; the response path does not read the
        // preferences.
        getRankingData();

        // The StartApp interstitial is always loaded. Its callback calls loadStartAppInterstitial,
        // which reads adsLocationPreferences, assigned a few lines below.
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {

            }
        });


        adsLocationPreferences = new AdsLocationPreferences(context);
        // The Google interstitial is created and its load started before checkAdsLocation sets the
        // listener that shows it.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        // The listener is set on every creation and cleared in onDestroy. The session is started
        // only on a fresh creation, not when state is restored. Caching still runs every time.
        AppTracker.setModuleListener(leadboltListener);
        // A non-null savedInstanceState means the fragment is being restored, so the session start
        // is skipped.
        if (savedInstanceState == null) {
            AppTracker.startSession(context, getResources().getString(R.string.LEADBOLT_API_KEY));
        }
        cacheLeadBolt();
        // Both checks need adsLocationPreferences and the layout views found above.
        checkAdsLocation();
        checkBannerAdsLocation(rootView);

        // Shows only the bowling section. The tapped header takes the selected color and the
        // batting header the dark one.
        bowling_ranking_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batting_rl.setVisibility(View.GONE);
                bowling_rl.setVisibility(View.VISIBLE);

                bowling_ranking_rl.setBackgroundColor(getResources().getColor(R.color.tab_selected_text));
                batting_ranking_rl.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

            }
        });

        // Mirror of the bowling handler: shows only the batting section and swaps the two header
        // colors.
        batting_ranking_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bowling_rl.setVisibility(View.GONE);
                batting_rl.setVisibility(View.VISIBLE);

                batting_ranking_rl.setBackgroundColor(getResources().getColor(R.color.tab_selected_text));
                bowling_ranking_rl.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        });

        return rootView;
    }

    //end region onCreateView

    //region onDestroy

    @Override
    public void onDestroy() {
        // Each ad object is destroyed if it was created. Clearing the AppTracker listener stops
        // its callbacks from reaching this fragment.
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

    //end region onDestroy

    //region onPause

    @Override
    public void onPause() {

        // The Google banner is paused before the fragment pauses; StartApp is told after.
        if (mAdView != null) {
            mAdView.pause();
        }

        super.onPause();
        startAppAd.onPause();
    }

    //end region onPause

    //region onResume

    @Override
    public void onResume() {
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }

        startAppAd.onResume();
        // The root view must be focusable and hold focus to get key events. This runs on every
        // resume, so focus is taken again after each return.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v,  int keyCode,  KeyEvent event)
            {
                // Only back is handled. A press sends ACTION_DOWN, which returns false, then
                // ACTION_UP, which opens the dialog and returns true to consume the event. Every
                // other key returns false.
                if( keyCode == KeyEvent.KEYCODE_BACK)
                {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        new AlertDialog.Builder(context)
                                .setMessage("Are you sure you want to exit?")
                                .setPositiveButton(android.R.string.yes,
                                        exitDialogListener)
                                .setNegativeButton(android.R.string.no,
                                        exitDialogListener).show();

                        return true;
                    }
                    else {
                        return false;
                    }

                }
                return false;
            }
        } );
    }

    //end region onResume

}
