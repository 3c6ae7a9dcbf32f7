// Stand-in for the YouTube Android Player API: nothing is played and no Google service is
// contacted; the player only shows the id of the video it was asked to load.
package com.google.android.youtube.player;

import android.app.Activity;

/** Base class for activities that hold a YouTubePlayerView. The stand-in adds nothing. */
public class YouTubeBaseActivity extends Activity {
}
