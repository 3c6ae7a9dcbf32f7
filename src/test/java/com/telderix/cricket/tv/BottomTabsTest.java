/*
 * Drives the BottomTabs activity under Robolectric against a local ApiServer. It checks that the
 * app-info answer is written into the "ads_location" preferences, and that a splash dialog and the
 * rankings tab appear. It also checks that an unreadable ad-locations answer leaves both the tab
 * container and the preferences empty. The server field is shared between each test and
 * stopServer, so every test must assign it before it ends.
 */
package com.telderix.cricket.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import apiserver.ApiServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telderix.cricket.tv.Fragments.BottomTabs;
import com.telderix.cricket.tv.Fragments.CatTab.CategoriesTabFragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.RankingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BottomTabsTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads the preferences file the activity fills from the app info; keys such as location7 hold
     * the ad network names the server sent.
     */
    private static SharedPreferences adLocations() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ads_location", Context.MODE_PRIVATE);
    }

    /**
     * Returns whichever fragment sits in frame_container, or null when none was added, which the
     * second test relies on.
     */
    private static Fragment shown(BottomTabs activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void appInfoStoresAdLocationsShowsTheSplashAndOpensTheTabs() {
        server = TestSupport.startServer();
        TestSupport.appInfo();
        // Clears earlier entries so the location7 check below can only pass if this run wrote it.
        adLocations().edit().clear().commit();

        // A screen left before its app info arrives gets the answer after it is gone.
        Robolectric.buildActivity(BottomTabs.class, new Intent()).create().start().resume().pause().stop().destroy();
        // Only this second instance is kept; the test waits for its rankings fragment and then for
        // its lv grid to fill.
        BottomTabs activity = TestSupport.open(BottomTabs.class, new Intent());
        TestSupport.waitUntil(() -> shown(activity) instanceof RankingFragment);
        TestSupport.filledGrid(activity, R.id.lv);
        assertEquals("startapp", adLocations().getString("location7", null));

        // Keeps the last shown dialog that holds spashButtonLick; if none does, splash stays null
        // and the click below throws.
        Dialog splash = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.spashButtonLick) != null) {
                splash = dialog;
            }
        }
        splash.findViewById(R.id.spashButtonLick).performClick();
        Intent store = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://localhost:8080/app", store.getDataString());

        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_channel);
        // Polls until the channel item's fragment has replaced the rankings one in
        // frame_container.
        TestSupport.waitUntil(() -> shown(activity) instanceof CategoriesTabFragment);

        // Back rebuilds the rankings tab's view, and its pages come again.
        activity.onBackPressed();
        TestSupport.waitUntil(() -> shown(activity) instanceof RankingFragment);
        TestSupport.filledGrid(activity, R.id.lv);
    }

    @Test
    public void missingAdLocationsSkipTheSplashAndTheTab() {
        JsonObject data = ApiServer.loadData();
        // Replaces adlocations with a bare string, so no location can be read from the answer.
        data.add("adlocations", new JsonPrimitive("missing"));
        server = TestSupport.startServer(data);

        BottomTabs activity = TestSupport.open(BottomTabs.class, new Intent());
        // Waits for the latest dialog to close, then idles one more second so any delayed fragment
        // transaction would already have run before the null checks.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shown(activity));
        assertNull(adLocations().getString("location1", null));
    }
}
