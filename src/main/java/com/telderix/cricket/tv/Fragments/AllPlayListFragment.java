/*
 * Shows the videos of one playlist as a list with pull-to-refresh. onCreateView reads the playlist
 * id, builds the request URL once and posts the first load. getUserInfo sends a POST carrying the
 * token through Volley and parses the reply with Gson. setGridAdapter then gives each video a
 * colour and installs the adapter. onRefresh repeats the same request, and both Volley callbacks
 * stop the spinner.
 */
package com.telderix.cricket.tv.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telderix.cricket.tv.Adapters.GridAdapterPlayListVideo;
import com.telderix.cricket.tv.AllPlayListVideoData.AllPlayListVideo;
import com.telderix.cricket.tv.AllPlayListVideoData.Playlistvideos;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.Constant;

import java.util.HashMap;
import java.util.Map;

public class AllPlayListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Defaults to an empty string so a URL is still built without arguments; a bundle lacking
     * "play_list_video_id" yields null from getString, giving "&playlistid=null".
     */
    String playListVideoId ="";
    String playListVideoUrl;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private AdView mAdView;
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_all_list, container, false);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            playListVideoId = bundle.getString("play_list_video_id");
        }
        // Built once and reused by onRefresh; for example, id "42" gives Constant.PlayListVideo +
        // "&playlistid=42".
        playListVideoUrl = Constant.PlayListVideo + "&playlistid=" + playListVideoId;

        Log.d("All_playlist_fragment","channel_playList_video_url : " + playListVideoUrl);

        listView = view.findViewById(R.id.recyclerView_main_channels);
        mAdView = view.findViewById(R.id.adView_main_channels);


        swipeRefreshLayout = view.findViewById(R.id.swRefresh_main_channels);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Posting defers the spinner and the first request until the layout is on the UI thread's
        // queue, so the first load looks like a pull-to-refresh.
        swipeRefreshLayout.post(new Runnable() {
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                showBannerAdd(view);
                getUserInfo(playListVideoUrl);
            }
        });

        return view;
    }

    private void getUserInfo(final String url){

        StringRequest addRequest = new StringRequest(Request.Method.POST,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply can arrive after the fragment is detached; setGridAdapter
                        // needs getResources, so the reply is dropped then.
                        if (!isAdded()) {
                            return;
                        }
                        Log.d("All_list","response_channelPlayList_videoUrl : " + response);
                        swipeRefreshLayout.setRefreshing(false);
                        Gson gson = new GsonBuilder().create();
                        // Expects JSON that maps to AllPlayListVideo with a non-null
                        // playlistvideos part.
                        AllPlayListVideo allPlayListVideo = gson.fromJson(response, AllPlayListVideo.class);

                        setGridAdapter(allPlayListVideo.getPlaylistvideos());

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        swipeRefreshLayout.setRefreshing(false);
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

        // Default timeout with a single retry
        addRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0F));

        // Volley.newRequestQueue creates and starts a new queue on each call, so every load or
        // refresh gets its own queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        Constant.stopWhenFinished(requestQueue);
        requestQueue.add(addRequest);
    }

    private void setGridAdapter(Playlistvideos playlistvideos) {
        // Colours go round-robin: with 3 colours and 5 videos the indices run 0,1,2,0,1, because
        // colorIndex resets before use once it reaches colors.length. The array must be non-empty
        // whenever there are videos.
        String[] colors = getResources().getStringArray(R.array.colors_grid_list);
        int colorIndex = 0;

        for(int i = 0; i < playlistvideos.getVideos().size(); i++){
            if(colorIndex == colors.length){
                colorIndex = 0;
            }
            playlistvideos.getVideos().get(i).gridColor = colors[colorIndex];
            colorIndex++;
        }
        GridAdapterPlayListVideo gridAdapter = new GridAdapterPlayListVideo(getActivity(), R.layout.main_grid_item, playlistvideos.getVideos());
        listView.setAdapter(gridAdapter);
    }

    private void showBannerAdd(View view){

    }

    @Override
    public void onRefresh() {
        getUserInfo(playListVideoUrl);
    }

    @Override
    public void onResume() {
        // Resetting the title on each resume restores it after another fragment has set its own
        // title; this assumes an AppCompatActivity host with an action bar.
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("All Play List");

    }

}
