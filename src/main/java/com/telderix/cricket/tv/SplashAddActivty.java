/*
 * Loads the app's startup data behind a progress dialog, then opens MainScreen. onCreate resets
 * MainCatList and calls getUserInfo. That method POSTs the token to Constant.AppInfo, stores the
 * optional splash text and the seven ad locations, and on success calls getCategoryInfo. The
 * second POST fills the static main and MainCatList, which other classes can still read after this
 * screen finishes, and starts MainScreen with the splash values as extras. A failure at either
 * step closes the dialog and shows Constant.NETWORK_ERROR, leaving the user on this screen.
 */
package com.telderix.cricket.tv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.telderix.cricket.tv.MainCategoryData.Category;
import com.telderix.cricket.tv.MainCategoryData.Main;
import com.telderix.cricket.tv.MainFootBall.MainScreen;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;
import com.startapp.android.publish.adsCommon.StartAppAd;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAddActivty extends Activity {
    private static final String TAG = SplashAddActivty.class.getSimpleName();
    /**
     * The splash values default to empty strings. They stay empty when the server reports
     * "missing", and MainScreen then gets empty extras.
     */
    private String splashId = "";
    private String splashTime = "";
    private String splasTextDetail = "";
    private String splashImageLink = "";
    private String splashButtonLink = "";
    private String splashtextheading = "";
    private ImageView spashButtonLick;
    private ImageView cross_icon_iv;
    private TextView splashHeading;
    private TextView splashTextDetail;
    ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump font interceptor set up in MyApplication
        // apply to this screen's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Static, so other classes can read the category data after this activity has finished.
     */
    public static Main main;
    public static List<Category> channelsTabList;
    public static List<Category> MainCatList;
    public static List<Category> trendingList;

    /**
     * Created in onCreate and written only when the app-info answer includes adlocations.
     */
    AdsLocationPreferences locationPreferences;

    /**
     * Second step of startup, called only from getUserInfo's success path; the progress dialog it
     * dismisses was created there.
     */
    private void getCategoryInfo() {
        // POSTs the token to Constant.Categories. Volley delivers the answer or the error to the
        // listeners below on the main thread.
        StringRequest request = new StringRequest(Request.Method.POST, Constant.Categories,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A screen rebuilt by a rotation runs its own requests; the old one's
                        // answers are dropped so MainScreen opens once.
                        if (isDestroyed()) {
                            return;
                        }
                        Log.d("MainCatFrag", "response category : " + response);
                        Gson gson = new GsonBuilder().create();
                        try {
                            // Cleared before parsing, so when parsing fails the static list is
                            // left empty instead of keeping earlier entries.
                            MainCatList.clear();
                            main = gson.fromJson(response, Main.class);
                            // The parsed list replaces the reference; it does not refill the list
                            // cleared above.
                            MainCatList = main.getCategories();
                            progressDialog.dismiss();

                            Intent intent = new Intent(SplashAddActivty.this, MainScreen.class);
                            intent.putExtra("splashHeading", splashtextheading);
                            intent.putExtra("splashTime", splashTime);
                            intent.putExtra("splashButtonLink", splashButtonLink);
                            intent.putExtra("splasTextDetail", splasTextDetail);
                            intent.putExtra("splashImageLink", splashImageLink);

                            startActivity(intent);
                            // finish removes this screen, so Back from MainScreen does not return
                            // to it.
                            SplashAddActivty.this.finish();
                        } catch (IllegalStateException | JsonSyntaxException | NullPointerException exception) {
                            // An answer that cannot be read (an empty body parses to null) closes the
                            // dialog and shows the same toast as a network error.
                            exception.printStackTrace();
                            progressDialog.dismiss();
                            Constant.showToast(SplashAddActivty.this, Constant.NETWORK_ERROR);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same check as in onResponse: a destroyed screen shows no toast and touches no
                // dialog.
                if (isDestroyed()) {
                    return;
                }
                Constant.showToast(SplashAddActivty.this, Constant.NETWORK_ERROR);
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sent as a form field in the POST body; both requests carry only this token.
                params.put("token", Constant.Token);
                return params;
            }
        };
        // Volley's default timeout, so a stalled server ends in the error toast instead of a
        // request that waits forever.
        request.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each call builds its own queue with its own worker threads, stopped once its request
        // has finished.
        RequestQueue queue = Volley.newRequestQueue(SplashAddActivty.this);
        Constant.stopWhenFinished(queue);
        queue.add(request);
    }

    private void getUserInfo() {
        // The dialog is created once and reused. Either way it is shown before the request is
        // queued and stays up until one of the handlers dismisses it.
        if (progressDialog == null) {
            progressDialog = Constant.createProgressDialog(SplashAddActivty.this);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
        // The categories request is sent only from this request's success handler, so within one
        // screen the two never run at the same time.
        StringRequest request = new StringRequest(Request.Method.POST, Constant.AppInfo,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (isDestroyed()) {
                            return;
                        }
                        Log.d(TAG, "info_splash:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString turns a nested object into its JSON text, so any value but
                            // the literal string "missing" leads to getJSONObject. A missing key
                            // throws JSONException and ends in the catch below.
                            String info = jsonObject.getString("splashinfo");
                            if (!info.equals("missing")) {
                                JSONObject splash = jsonObject.getJSONObject("splashinfo");
                                // Once splashinfo is an object, all six keys must exist; any
                                // absent key throws and skips the categories request.
                                splashId = splash.getString("splashid");
                                splashTime = splash.getString("splashtime");
                                splashtextheading = splash.getString("splashtextheading");
                                splasTextDetail = splash.getString("splashtextdetail");
                                splashImageLink = splash.getString("splashimagelink");
                                splashButtonLink = splash.getString("splashbuttonlink");

                            }
                            // Same pattern as splashinfo: "missing" leaves the stored locations
                            // unchanged; otherwise all seven keys are required.
                            String adlocation = jsonObject.getString("adlocations");
                            if (!adlocation.equals("missing")) {
                                JSONObject adsLocation = jsonObject.getJSONObject("adlocations");
                                String location1 = adsLocation.getString("location1");
                                String location2 = adsLocation.getString("location2");
                                String location3 = adsLocation.getString("location3");
                                String location4 = adsLocation.getString("location4");
                                String location5 = adsLocation.getString("location5");
                                String location6 = adsLocation.getString("location6");
                                String location7 = adsLocation.getString("location7");

                                // Stored through AdsLocationPreferences so later screens can pick
                                // an ad network per placement; WebViewActivity reads the fourth
                                // one.
                                locationPreferences.setFirstLocation(location1);
                                locationPreferences.setSecondLocation(location2);
                                locationPreferences.setThirdLocation(location3);
                                locationPreferences.setFourthLocation(location4);
                                locationPreferences.setFiveLocation(location5);
                                locationPreferences.setSixLocation(location6);
                                locationPreferences.setSevenLocation(location7);
                            }
                            // Categories are requested only after app info parsed without error.
                            // On a JSONException this call is skipped, the dialog closes and the
                            // toast is shown.
                            getCategoryInfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            Constant.showToast(SplashAddActivty.this, Constant.NETWORK_ERROR);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDestroyed()) {
                    return;
                }
                // An app-info error closes the dialog and shows the toast, as a category error
                // does. Categories are not fetched.
                Constant.showToast(SplashAddActivty.this, Constant.NETWORK_ERROR);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("token", Constant.Token);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue queue = Volley.newRequestQueue(SplashAddActivty.this);
        Constant.stopWhenFinished(queue);
        queue.add(request);
    }

    private void setViews() {
        // Must run after setContentView, because findViewById searches the layout set there.
        splashHeading = findViewById(R.id.splashHeading);
        splashTextDetail = findViewById(R.id.splashTextDetail);
        spashButtonLick = findViewById(R.id.spashButtonLick);
        cross_icon_iv = findViewById(R.id.cross_icon_iv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Turns off StartApp's splash and automatic interstitials again for this screen, as
        // MyApplication also does at startup.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // A fresh empty list each time the screen is created, so the clear in getCategoryInfo has
        // a list to act on.
        MainCatList = new ArrayList<>();
        locationPreferences = new AdsLocationPreferences(this);
        setViews();
        // Starts the chain: app info first, then categories.
        getUserInfo();
    }
}
