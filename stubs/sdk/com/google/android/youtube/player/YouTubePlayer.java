// Stand-in for the YouTube Android Player API: nothing is played and no Google service is
// contacted; the player only shows the id of the video it was asked to load.
package com.google.android.youtube.player;

/** A player, handed out by a Provider once it is initialized. */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface Provider {

        void initialize(String apiKey, OnInitializedListener listener);
    }
}
