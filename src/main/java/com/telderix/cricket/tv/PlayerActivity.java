/*
 * Plays one stream in a full-screen VideoView and lists alternative links under it. onCreate reads
 * the extras, starts playback through setupVideoView, then fills the grid through setupOtherLinks.
 * The grid's source is either a list passed in the extras or the filmon lists held as static
 * fields of FilmonChannelActivity.
 */
package com.telderix.cricket.tv;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.telderix.cricket.tv.Adapters.GridAdapterPlayerIndividual;
import com.telderix.cricket.tv.Adapters.GridAdapterPlayerOther;
import com.telderix.cricket.tv.FilmonChannelData.FilmonChannelActivity;
import com.telderix.cricket.tv.IndividualLinkData.Individuallink;
import com.telderix.cricket.tv.OtherLinksData.ChannelOtherLink;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen activity that reads a "url" extra and hands it to setupVideoView. Below the video, a
 * grid shows the other links of the list the player was opened from.
 */
public class PlayerActivity extends AppCompatActivity {
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                break;
            case Configuration.ORIENTATION_UNDEFINED:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window settings must come before setContentView, because requesting a window
        // feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_player);
        // Stays empty when there are no extras, and getString gives null when there are extras but
        // no "url"; either way setupVideoView returns without playing.
        String playerUrl = "";
        Bundle b = getIntent().getExtras();
        if (b != null) {
            playerUrl = b.getString("url");
            Log.d("playerUrl", "playerUrl : " + playerUrl);
        }
        setupVideoView(playerUrl);
        if (b != null) {
            setupOtherLinks(b);
        }
    }

    /**
     * Shows the list the player came from without the link now playing (its URL equals
     * "origional_url", ignoring case). A filmon stream shows the other filmon channels instead.
     */
    private void setupOtherLinks(Bundle b) {
        GridView gridView = findViewById(R.id.grid_view);
        String origionalUrl = b.getString("origional_url");
        // Only the first key found is used, in this order: individual links, other links, filmon.
        // With none of them the grid gets no adapter and stays empty.
        if (b.containsKey("individual_list_origional")) {
            List<Individuallink> links = (List<Individuallink>) b.getSerializable("individual_list_origional");
            List<Individuallink> others = new ArrayList<>();
            for (int i = 0; i < links.size(); i++) {
                // If "origional_url" is absent, origionalUrl is null, equalsIgnoreCase returns
                // false for every link, and the whole list is shown.
                if (!links.get(i).getUrl().equalsIgnoreCase(origionalUrl))
                    others.add(links.get(i));
            }
            // The adapter gets both the filtered list and the full list.
            gridView.setAdapter(new GridAdapterPlayerIndividual(this, R.layout.testgrid, others, links));
        } else if (b.containsKey("other_list_origional")) {
            List<ChannelOtherLink> links = (List<ChannelOtherLink>) b.getSerializable("other_list_origional");
            List<ChannelOtherLink> others = new ArrayList<>();
            for (int i = 0; i < links.size(); i++) {
                if (!links.get(i).getUrl().equalsIgnoreCase(origionalUrl))
                    others.add(links.get(i));
            }
            gridView.setAdapter(new GridAdapterPlayerOther(this, R.layout.testgrid, others, links));
        } else if (b.containsKey("filmon_list_origional") && FilmonChannelActivity.filmonWithNoLink != null) {
            gridView.setAdapter(new GridAdapterPlayerOther(this, R.layout.testgrid,
                    FilmonChannelActivity.filmonWithNoLink, FilmonChannelActivity.filmoLinkOrigional));
        }
    }

    private void setupVideoView(String playerUrl) {
        if (playerUrl == null || playerUrl.isEmpty()) {
            return;
        }
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // start may run before the stream is prepared; VideoView begins playback once preparation
        // finishes.
        videoView.setVideoURI(Uri.parse(playerUrl));
        videoView.start();
    }


}
