/*
 * Lists one channel's playlists with pull-to-refresh and picks the ads around that list.
 * onCreateView reads the channel id, starts a StartApp ad load and an AdMob interstitial load,
 * then lets checkAdsLocation show the AdMob views, the StartApp banner or neither, based on the
 * seventh stored ad location. The list loads through getUserInfo: a POST with the token whose
 * Gson-parsed reply is coloured and set as the adapter, and onRefresh repeats it. The lifecycle
 * callbacks forward pause and resume to mAdView and startAppAd, and destroy to mAdView.
 */
package com.telderix.cricket.tv.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telderix.cricket.tv.Adapters.GridAdapterPlayList;
import com.telderix.cricket.tv.ChannelPlayListData.AllListPlay;
import com.telderix.cricket.tv.ChannelPlayListData.Channelinfo;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.startapp.sdk.ads.banner.Banner;

import java.util.HashMap;
import java.util.Map;

public class ChannelPlayListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Defaults to an empty string; a bundle without "play_list_id" makes getString return null,
     * giving "&id=null".
     */
    String playListId = "";
    String playListUrl;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private AdView mAdView;
    private GridAdapterPlayList adapter;


    StartAppAd startAppAd;
    LinearLayout startAddLayout,admobLayout;
    AdsLocationPreferences adsLocationPreferences;
    private InterstitialAd mInterstitialAd;

    /**
     * Each branch sets the visibility of both ad containers; any value other than "admob",
     * "startapp" or "noad" leaves them as inflated. In the "admob" branch this listener replaces
     * the one set in newInterstitialAd, so the interstitial is shown once it loads.
     */
    private void checkAdsLocation(View view){

        if(adsLocationPreferences.getSevenLocation().equals("admob")){
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.VISIBLE);
            showBannerAdd(view);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });

        }else if(adsLocationPreferences.getSevenLocation().equals("startapp")){
            startAddLayout.setVisibility(View.VISIBLE);
            admobLayout.setVisibility(View.GONE);
            // The StartApp banner is looked up and shown only in this branch.
            Banner startAppBanner = view.findViewById(R.id.startAppBanner);
            startAppBanner.showBanner();

        }else if(adsLocationPreferences.getSevenLocation().equals("noad")){
            startAddLayout.setVisibility(View.GONE);
            admobLayout.setVisibility(View.GONE);
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_channel_play_list, container, false);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            playListId = bundle.getString("play_list_id");
        }
        // Built once and reused by onRefresh; for example, id "7" gives Constant.PlayList +
        // "&id=7".
        playListUrl = Constant.PlayList + "&id=" + playListId;

        Log.d("channel_play_list", "channel_play_list_url : " + playListUrl);

        listView = view.findViewById(R.id.recyclerView_main_channels);
        startAddLayout = view.findViewById(R.id.start_add_ly);
        admobLayout = view.findViewById(R.id.admob_ly);

        // The StartApp ad loads at once; loadStartAppInterstitial then decides from the first
        // stored location whether it appears.
        startAppAd = new StartAppAd(getActivity());
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                loadStartAppInterstitial();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });

        // Order matters: the preferences and mInterstitialAd must exist before checkAdsLocation,
        // which reads the former and sets a listener on the latter.
        adsLocationPreferences = new AdsLocationPreferences(getActivity());
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
        checkAdsLocation(view);

        swipeRefreshLayout = view.findViewById(R.id.swRefresh_main_channels);
        swipeRefreshLayout.setOnRefreshListener(this);

        // showBannerAdd runs here whatever the ad setting; in the "admob" case it has already run
        // once inside checkAdsLocation.
        swipeRefreshLayout.post(new Runnable() {
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                showBannerAdd(view);
                getUserInfo(playListUrl);
            }
        });


        return view;
    }

    @Override
    public void onDestroy() {
        // mAdView stays null until showBannerAdd runs, which explains the null checks here, in
        // onPause and in onResume.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        startAppAd.onPause();
    }

    private void getUserInfo(final String url) {

        StringRequest addRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A late reply to a detached fragment is dropped, since setGridAdapter
                        // needs getResources and getActivity.
                        if (!isAdded()) {
                            return;
                        }
                        Log.d("channel_play_list", "response_channel_playList : " + response);
                        swipeRefreshLayout.setRefreshing(false);
                        Gson gson = new GsonBuilder().create();
                        // Expects JSON that maps to AllListPlay with a non-null channelinfo part.
                        AllListPlay allListPlay = gson.fromJson(response, AllListPlay.class);

                        setGridAdapter(allListPlay.getChannelinfo());

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Only the token goes in the POST body; the channel id rides in the URL.
                params.put("token", Constant.Token);
                return params;
            }

        };

        // Default timeout with a single retry
        addRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0F));

        // Each load or refresh creates and starts a new Volley queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        Constant.stopWhenFinished(requestQueue);
        requestQueue.add(addRequest);
    }

    private void setGridAdapter(Channelinfo channelinfo) {
        // Same round-robin as the video list: with 4 colours and 6 playlists the indices run
        // 0,1,2,3,0,1. The array must be non-empty whenever there are playlists.
        String[] colors = getResources().getStringArray(R.array.colors_grid_list);
        int colorIndex = 0;

        for (int i = 0; i < channelinfo.getPlaylists().size(); i++) {
            if (colorIndex == colors.length) {
                colorIndex = 0;
            }
            channelinfo.getPlaylists().get(i).gridColor = colors[colorIndex];
            colorIndex++;
        }

        // Each load replaces the adapter, so the list shows only the latest reply.
        adapter = new GridAdapterPlayList(getActivity(), R.layout.main_grid_item, channelinfo.getPlaylists());
        listView.setAdapter(adapter);
    }

    /**
     * Each call looks up the view again and sends a fresh ad request into it.
     */
    public void showBannerAdd(View view) {
        mAdView = view.findViewById(R.id.adView);
        mAdView.bringToFront();
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    private void loadStartAppInterstitial(){

        // The loaded StartApp ad is shown only when the first stored location equals "startadd";
        // for any other value it stays unshown.
        if(adsLocationPreferences.getFirstLocation().equals("startadd")){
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

    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(getActivity());
        // The ad unit id comes from a string resource.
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

    /**
     * The load is asynchronous; showInterstitial's isLoaded check keeps it from showing an ad
     * before the load finishes.
     */
    private void loadInterstitial() {
        // Load the ad.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Guards on null and isLoaded, so an early call does nothing.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onRefresh() {
        // Reuses the URL from onCreateView; either Volley callback clears the swipe spinner.
        getUserInfo(playListUrl);
    }

    @Override
    public void onResume() {
        // Resumes the AdView if it exists and the StartApp ad, then sets the title; this assumes
        // an AppCompatActivity host with an action bar.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        startAppAd.onResume();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Channel Play List");
    }
}
