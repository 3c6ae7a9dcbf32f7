/*
 * Shows the streams of one channel in a grid. onCreate reads the channel URL and an optional link
 * list from the intent extras, then issues one GET for that URL. The answer is decoded with Gson
 * into the static channels field, each stream gets a background color cycled from a resource
 * array, and the grid adapter is set. A failed request, an unparseable body or a missing stream
 * list ends in a network-error toast instead. The options menu offers mail, store pages and up
 * navigation.
 */
package com.telderix.cricket.tv.FilmonChannelData;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import com.telderix.cricket.tv.Adapters.GridAdapterFilmon;
import com.telderix.cricket.tv.OtherLinksData.ChannelOtherLink;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.Utility.Constant;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class FilmonChannelActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity; every response overwrites it, and a body that is not
     * valid JSON sets it to null.
     */
    public static FilmonChannels channels;
    private GridView lv;
    private GridAdapterFilmon filmonAdapter;
    /**
     * Both are filled in onCreate only when the "filmon_list_origional" extra is present;
     * otherwise they keep whatever an earlier instance left in them.
     */
    public static List<ChannelOtherLink> filmonWithNoLink,filmoLinkOrigional;
    private ProgressDialog cDialog;
    private static final String TAG=FilmonChannelActivity.class.getSimpleName();

    /**
     * One progress dialog is created lazily and reused. Both the success and the error listener
     * dismiss it; once the activity is destroyed they do nothing and onDestroy has dismissed it.
     */
    private void getFilmonChannel(String url){
        Log.e(TAG,"url_filmon_channel: "+url);
        if(cDialog==null){
            cDialog=Constant.createProgressDialog(this);
            cDialog.show();
        }
        else
            cDialog.show();
        StringRequest sr=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley runs listeners on the main thread, so the dialog and grid can be touched
                // here while the activity is alive.
                if (isDestroyed()) return;
                cDialog.dismiss();
                Log.d(TAG,"response_filmon_channel : "+response);
                Gson g=new GsonBuilder().create();
                try {
                    // Gson throws JsonSyntaxException on malformed text; catching it sends that
                    // case down the same null path as an empty body.
                    channels=g.fromJson(response,FilmonChannels.class);
                } catch (JsonSyntaxException e) {
                    channels=null;
                }
                // An empty body parses to null; an answer without data or streams leaves them null.
                if (channels == null || channels.getData() == null || channels.getData().getStreams() == null) {
                    Constant.showToast(FilmonChannelActivity.this, Constant.NETWORK_ERROR);
                    return;
                }
                setGridAdapter(channels.getData().getStreams());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isDestroyed()) return;
                cDialog.dismiss();
                Constant.showToast(FilmonChannelActivity.this, Constant.NETWORK_ERROR);
            }
        });
        // Volley's default timeout, so a stalled server ends in the error toast. That gives one
        // retry with a backoff multiplier of 1.
        sr.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
        // Each call builds a new RequestQueue, stopped once its request has finished.
        RequestQueue queue = Volley.newRequestQueue(this);
        Constant.stopWhenFinished(queue);
        queue.add(sr);
    }

    /**
     * Gives each stream a color before the adapter is built, cycling through the resource array:
     * with 3 colors and 5 streams the indices run 0, 1, 2, 0, 1.
     */
    private void setGridAdapter(List<Stream> filmon) {
        String colors[]=getResources().getStringArray(R.array.colors_grid_list);
        int index=0;
        for(int i=0;i<filmon.size();i++){
            // Checked before the read, so index wraps to 0 exactly when it has stepped past the
            // last color.
            if(index==colors.length)index=0;
            filmon.get(i).setGridColor(colors[index]);
            index++;
        }
        // The list passed in is the one inside channels, so the colors set above are also written
        // into that shared response.
        filmonAdapter=new GridAdapterFilmon(this,R.layout.grid_child,filmon);
        lv.setAdapter(filmonAdapter);
    }
    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_all);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setViews() {
        lv=findViewById(R.id.grid_view);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump, so view inflation in this activity passes through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filmon_channel);


        Bundle b=getIntent().getExtras();
        if(b!=null){
            if(b.containsKey("filmon_list_origional")){
                List<ChannelOtherLink> links = (List<ChannelOtherLink>) b.getSerializable("filmon_list_origional");
                filmoLinkOrigional=new ArrayList<>();
                // This assignment makes filmoLinkOrigional refer to the deserialized list itself,
                // and the ArrayList created on the line above is dropped.
                filmoLinkOrigional=links;

                filmonWithNoLink=new ArrayList<>();
                String urlToCompare=b.getString("url");
                // Keeps each link whose URL differs from the "url" extra, ignoring case: with URLs
                // A, B, C and the extra "b", A and C are copied into new ChannelOtherLink objects
                // and B is left out.
                for(int i=0;i<links.size();i++){
                    if(!links.get(i).getUrl().equalsIgnoreCase(urlToCompare))
                        filmonWithNoLink.add(new ChannelOtherLink(links.get(i).getId(),links.get(i).getTitle(),links.get(i).getUrl(),links.get(i).getThumbnail(),
                                links.get(i).getSource(),links.get(i).getGridColor()));
                }
            }
        }


        setToolBar();
        // setViews has to run before the request is issued, so that lv is assigned when the
        // response reaches setGridAdapter.
        setViews();

        Bundle bundle=getIntent().getExtras();
        // Falls back to an empty string when the activity was started without extras.
        String url_filmon_channel="";
        if(bundle!=null) url_filmon_channel=bundle.getString("url");
        getFilmonChannel(url_filmon_channel);
    }

    @Override
    protected void onDestroy() {
        if (cDialog != null && cDialog.isShowing()) cDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.conatc_id:
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle mail; if none is
                // installed, startActivity throws ActivityNotFoundException and a toast is shown.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.to_mail)});

                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.channel_id:
                String channelUrl="https://play.google.com/store/apps/developer?id=";
                Intent moreApps = new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl));
                startActivity(moreApps);
                break;
            case R.id.rate_id:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task each time.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market: scheme, the same details page is opened as a
                    // web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case android.R.id.home:
                // The toolbar's up arrow acts like the back button.
                onBackPressed();
                break;
        }
        // Reports every item as handled, including ids the switch does not match.
        return true;
    }
}
