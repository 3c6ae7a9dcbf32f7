// Stand-in for the YouTube Android Player API: nothing is played and no Google service is
// contacted; the player only shows the id of the video it was asked to load.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Why a player could not be initialized. The stand-in's player always initializes. */
public enum YouTubeInitializationResult {
    USER_RECOVERABLE_ERROR(true),
    INTERNAL_ERROR(false);

    private final boolean userRecoverable;

    YouTubeInitializationResult(boolean userRecoverable) {
        this.userRecoverable = userRecoverable;
    }

    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    /** A plain dialog naming the error; the request code is not used. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("YouTube player: " + name())
                .create();
    }
}
