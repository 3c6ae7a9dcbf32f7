/*
 * Wraps a private preferences file named after the app's package, separate from the "ads_location"
 * file.
 */
package com.telderix.cricket.tv.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's preferences.
 */
public class SharedPref {
    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        // The file name comes from the context's package name, so every instance in the app opens
        // the same file.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
