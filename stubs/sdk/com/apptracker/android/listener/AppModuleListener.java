// Stand-in for the Leadbolt (AppTracker) SDK: no ad server is contacted; every load reports no
// fill.
package com.apptracker.android.listener;

/** Module (ad) events. Only onModuleFailed is ever called here. */
public interface AppModuleListener {

    void onModuleLoaded(String placement);

    void onModuleFailed(String placement, String error, boolean cached);

    void onModuleClosed(String placement, boolean closed);

    void onModuleClicked(String placement);

    void onModuleCached(String placement);
}
