package com.telderix.cricket.tv;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen activity that reads a "url" extra and hands it to setupVideoView.
 */
public class PlayerActivity extends AppCompatActivity {
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every orientation case does nothing, so a configuration change leaves the current views
        // as they are.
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
        // Window features must be requested before setContentView below, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_player);
        // Stays "" when there are no extras. It becomes null when the extras lack a "url" key.
        String playerUrl = "";
        Bundle b = getIntent().getExtras();
        if (b != null) {
            playerUrl = b.getString("url");
            Log.d("playerUrl", playerUrl);
        }
        // The value may be "" or null here.
        setupVideoView(playerUrl);
    }

    private void setupVideoView(String playerUrl) {
        if (playerUrl == null || playerUrl.isEmpty()) {
            return;
        }
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(playerUrl));
        videoView.start();
    }


}
