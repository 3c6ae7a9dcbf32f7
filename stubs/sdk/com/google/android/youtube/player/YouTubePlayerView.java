// Stand-in for the YouTube Android Player API: nothing is played and no Google service is
// contacted; the player only shows the id of the video it was asked to load.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Player view, usable in XML layouts. initialize always succeeds, later on the main thread, and the
 * player it hands out shows the loaded video's id in a TextView child.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView videoIdView;
    /** The one player this view hands out. It plays nothing; it keeps the id as the view's text. */
    private final YouTubePlayer player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoIdView = new TextView(context);
        addView(videoIdView);
        player = videoId -> videoIdView.setText(videoId);
    }

    @Override
    public void initialize(String apiKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper())
                .post(() -> listener.onInitializationSuccess(this, player, false));
    }
}
