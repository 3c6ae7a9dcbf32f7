/*
 * Runs start-up as a chain: onCreate wires the bottom navigation and fires one POST for app info.
 * Only that request's success path parses the reply, stores the ad choices, opens the timed splash
 * dialog through check and places the first fragment. All fragment swaps, from tabs or from the
 * reply, go through loadFragment, which posts a replace transaction to mHandler. The progress
 * dialog cDialog is shared by getUserInfo and both of its callbacks.
 */
package com.telderix.cricket.tv.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telderix.cricket.tv.Fragments.CatTab.CategoriesTabFragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.RankingFragment;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main activity. It fetches app info at startup, stores the seven ad locations, shows the splash
 * dialog and opens RankingFragment. The bottom tabs swap fragments in frame_container.
 */
public class BottomTabs extends AppCompatActivity {

    /**
     * Main-thread handler that receives loadFragment's transactions; it is created in onCreate
     * before any tab tap or app-info reply can use it.
     */
    private Handler mHandler;
    /**
     * Created on first use and reused by later calls to getUserInfo.
     */
    private ProgressDialog cDialog;
    /**
     * Filled from the "splashinfo" object of the reply; when the server sends "missing" these keep
     * their empty defaults.
     */
    private String splashId = "";
    private String splashTime = "";
    private String splasTextDetail = "";
    private String splashImageLink = "";
    private String splashButtonLink = "";
    private String splashtextheading = "";
    AdsLocationPreferences adsLocationPreferences;
    /**
     * Each tap creates a fresh fragment instance; returning false for any other id leaves that
     * item unselected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_channel:
                    loadFragment(new CategoriesTabFragment());
                    return true;

                case R.id.navigation_more:
                    loadFragment(new RankingFragment());
                    return true;
            }
            return false;
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        setContentView(R.layout.activity_bottom_tabs);
        adsLocationPreferences = new AdsLocationPreferences(BottomTabs.this);

        mHandler = new Handler();
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // frame_container stays empty until this request succeeds; on a network error only the
        // progress dialog is dismissed.
        getUserInfo();

    }

    private void check(String splashTime, String splashtextheading, String splashImageLink, String splasTextDetail, String splashButtonLink) {

        // Turns seconds into milliseconds by appending three zeros, so "5" becomes 5000. An empty
        // splashTime gives "000", which is 0 ms. A non-numeric value, or one above 2147483
        // seconds, throws NumberFormatException, which the caller's JSONException catch does not
        // handle.
        int time = Integer.parseInt(splashTime + "000");

        AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_splash, null);
        final TextView sHeading = (TextView) dialogView.findViewById(R.id.splashHeading);
        final TextView sTextDetail = (TextView) dialogView.findViewById(R.id.splashTextDetail);
        final ImageView sButtonImage = (ImageView) dialogView.findViewById(R.id.spashButtonLick);
        final ImageView cross_icon_iv = (ImageView) dialogView.findViewById(R.id.cross_icon_iv);
        sHeading.setText(splashtextheading);
        sTextDetail.setText(splasTextDetail);

        myBuilder.setView(dialogView);
        final AlertDialog dialog = myBuilder.create();
        dialog.show();
        // The auto-dismiss runnable checks isShowing because the cross icon may already have
        // closed the dialog; that icon also removes the pending runnable from this handler.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        };
        cross_icon_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                handler.removeCallbacks(runnable);

            }
        });
        // Glide loads the remote image asynchronously into the clickable view.
        Glide.with(this).
                load(splashImageLink).
                dontAnimate().into(sButtonImage);

        sButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty link shows a toast instead of starting an ACTION_VIEW intent with an
                // empty URI.
                if (!splashButtonLink.isEmpty()) {
                    Intent browserIntent = new Intent();
                    browserIntent.setAction(Intent.ACTION_VIEW);
                    browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    browserIntent.setData(Uri.parse(splashButtonLink));
                    startActivity(browserIntent);
                } else {
                    Toast.makeText(BottomTabs.this, "Empty Link", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The timer starts only after the dialog is shown and its listeners are set, so the delay
        // counts from display.
        handler.postDelayed(runnable, time);

    }
    private void getUserInfo() {


        if (cDialog == null) {
            cDialog = Constant.createProgressDialog(BottomTabs.this);
            cDialog.show();
        } else {
            cDialog.show();
        }

        StringRequest addRequest = new StringRequest(Request.Method.POST, Constant.AppInfo,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley still delivers the reply after the activity is destroyed;
                        // returning early keeps the dialog and fragment code away from a dead
                        // activity.
                        if (isDestroyed()) {
                            return;
                        }

                        cDialog.dismiss();

                        Log.e("ads_location", "response info : " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // getString turns an object value into its JSON text, so this test
                            // only separates the literal "missing" from a splash object; any other
                            // string makes getJSONObject below throw JSONException.
                            String splashinfo = jsonObject.getString("splashinfo");

                            if (splashinfo.equals("missing")) {
                                jsonObject.getString("splashinfo");

                            } else {
                                JSONObject splashcantain = jsonObject.getJSONObject("splashinfo");
                                splashId = splashcantain.getString("splashid");
                                splashTime = splashcantain.getString("splashtime");
                                splashtextheading = splashcantain.getString("splashtextheading");
                                splasTextDetail = splashcantain.getString("splashtextdetail");
                                splashImageLink = splashcantain.getString("splashimagelink");
                                splashButtonLink = splashcantain.getString("splashbuttonlink");
                            }

                            // All seven location keys are required. An absent key throws
                            // JSONException, which skips the splash dialog and the first fragment
                            // and shows the network-error toast instead.
                            JSONObject adsLocation = jsonObject.getJSONObject("adlocations");

                            String location_one = adsLocation.getString("location1");
                            String location_two = adsLocation.getString("location2");
                            String location_three = adsLocation.getString("location3");
                            String location_four = adsLocation.getString("location4");
                            String location_five = adsLocation.getString("location5");
                            String location_six = adsLocation.getString("location6");
                            String location_seven = adsLocation.getString("location7");

                            // These are stored before check and loadFragment run;
                            // ChannelPlayListFragment reads the first and seventh values to choose
                            // its ads.
                            adsLocationPreferences.setFirstLocation(location_one);
                            adsLocationPreferences.setSecondLocation(location_two);
                            adsLocationPreferences.setThirdLocation(location_three);
                            adsLocationPreferences.setFourthLocation(location_four);
                            adsLocationPreferences.setFiveLocation(location_five);
                            adsLocationPreferences.setSixLocation(location_six);
                            adsLocationPreferences.setSevenLocation(location_seven);

                            // This also runs when splashinfo was "missing"; the dialog then gets
                            // empty texts and a zero delay.
                            check(splashTime, splashtextheading, splashImageLink, splasTextDetail, splashButtonLink);

                            loadFragment(new RankingFragment());


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Constant.showToast(BottomTabs.this, Constant.NETWORK_ERROR);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cDialog.dismiss();

                    }
                })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The token is sent as a POST form field.
                params.put("token", Constant.Token);
                return params;
            }

        };

        // Default timeout with a single retry
        addRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0F));

        // A new queue is created per call; this activity makes a single call from onCreate.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        Constant.stopWhenFinished(requestQueue);
        requestQueue.add(addRequest);
    }

    /**
     * Every fragment change in this activity comes through here, from the navigation listener and
     * the app-info reply.
     */
    private void loadFragment(final Fragment fragment) {

        // load fragment
        Runnable mPendingRunnable = new Runnable() {
            @Override
            public void run() {
                // update the main content by replacing fragments
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                fragmentTransaction.replace(R.id.frame_container, fragment);
                // Each transaction, the first included, goes on the back stack, so Back pops one
                // fragment at a time.
                fragmentTransaction.addToBackStack(null);
                // Allows the commit even after the activity state is saved, for example when the
                // reply lands while the app is in the background; such a transaction may not
                // survive a restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        };

        // Posting runs the transaction on a later pass of the main loop, outside the navigation
        // callback or Volley listener that asked for it.
        mHandler.post(mPendingRunnable);

    }

    /**
     * Public so hosted fragments can set the title through the activity; it assumes
     * getSupportActionBar is non-null.
     */
    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

}
