package com.telderix.cricket.tv.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Addresses of the app's web API, its token and small UI helpers shared by the screens.
 */
public class Constant {
    /**
     * Base address of the API. It points at this machine, where the stand-in server of the API
     * listens; change it (and R.string.ranking_url) to use another server.
     */
    public static final String BASE_URL = "http://localhost:8080/";
    /**
     * Each address already holds a query, so callers append "&id=..." and the like.
     */
    public static final String AppInfo = BASE_URL + "api?action=appinfo";
    public static final String Categories = BASE_URL + "api?action=categories";
    public static final String IndividualLinks = BASE_URL + "api?action=individuallinks";
    public static final String Channel = BASE_URL + "api?action=channels";
    public static final String OtherLink = BASE_URL + "api?action=otherlinks";
    public static final String PlayList = BASE_URL + "api?action=playlists";
    public static final String PlayListVideo = BASE_URL + "api?action=playlistvideos";
    /**
     * Answers the caller's IP address as plain text.
     */
    public static final String IpCheck = BASE_URL + "ip";
    /**
     * Sent by every POST as the form field "token".
     */
    public static final String Token = "ctv-7f3a91d2";
    /**
     * Shown when a request fails or its answer cannot be read.
     */
    public static final String NETWORK_ERROR = "Some thing went wrong with the internet! Please try again later";

    /**
     * The token that stream URLs carry as "?token=".
     */
    public static String getToken(Context context) {
        return Token;
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stops a queue made for one request once that request has finished, so its worker threads
     * end.
     */
    public static void stopWhenFinished(final RequestQueue queue) {
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                queue.stop();
            }
        });
    }
}
