// Stand-in for the Leadbolt (AppTracker) SDK: no ad server is contacted; every load reports no
// fill.
package com.apptracker.android.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apptracker.android.listener.AppModuleListener;

/**
 * Entry point for modules (ads). Each load ends, later on the main thread, in onModuleFailed on the
 * listener that was set when the load was asked for.
 */
public final class AppTracker {

    private static final String NO_FILL = "No fill";

    private static AppModuleListener moduleListener;

    private AppTracker() {
    }

    public static void setModuleListener(AppModuleListener listener) {
        moduleListener = listener;
    }

    public static void startSession(Context context, String apiKey) {
    }

    /** No module is ever held, so there is nothing to destroy. */
    public static void destroyModule() {
    }

    public static void loadModuleToCache(Context context, String placement) {
        fail(placement, true);
    }

    public static void loadModule(Context context, String placement) {
        fail(placement, false);
    }

    private static void fail(String placement, boolean cached) {
        AppModuleListener listener = moduleListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper())
                    .post(() -> listener.onModuleFailed(placement, NO_FILL, cached));
        }
    }
}
