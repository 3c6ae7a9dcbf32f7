/*
 * Robolectric tests of ad placement across screens. The first test stores one network name in all
 * seven ad locations, then opens the main screen, its more tab, and the link, child, playlist and
 * video list screens. It checks that only that network's banner container is visible, and that the
 * ad screen finishes by itself. The second test reads AppTracker's static listener through
 * reflection. It checks that recreating a screen replaces the listener and destroying the screen
 * clears it.
 */
package com.telderix.cricket.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.apptracker.android.track.AppTracker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telderix.cricket.tv.AllPlayListVideoData.AllPlayListVideoActivity;
import com.telderix.cricket.tv.ChannelPlayListData.ChannelPlayListActivity;
import com.telderix.cricket.tv.ChildCategoryData.ChildCategoryActivity;
import com.telderix.cricket.tv.IndividualLinkData.IndividualLinkActivity;
import com.telderix.cricket.tv.MainFootBall.MainScreen;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A JUnit rule, so its Server is set up around each test and stays active while the screens
     * opened below load.
     */
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();
    private Intent mainIntent;

    @Before
    public void startApp() {
        // Runs before each test, so every MainScreen opened later gets the intent that
        // TestSupport.appInfo() returns.
        mainIntent = TestSupport.appInfo();
    }

    /**
     * The same name is stored in all seven slots, so whichever slot a screen reads, the expected
     * banner is that network.
     */
    private static void setAllLocations(String value) {
        AdsLocationPreferences preferences = new AdsLocationPreferences(RuntimeEnvironment.getApplication());
        preferences.setFirstLocation(value);
        preferences.setSecondLocation(value);
        preferences.setThirdLocation(value);
        preferences.setFourthLocation(value);
        preferences.setFiveLocation(value);
        preferences.setSixLocation(value);
        preferences.setSevenLocation(value);
    }

    /** Only the banner container of the chosen network shows; Facebook's holds its ad view. */
    private static void assertBanner(String network, View root) {
        // Lets a second of queued main-thread work run first, so banner setup that was posted
        // rather than run at once is finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The network name doubles as the assertion message. For example, with "startapp" only
        // start_add_ly may be visible.
        assertEquals(network, network.equals("admob"), root.findViewById(R.id.admob_ly).getVisibility() == View.VISIBLE);
        assertEquals(network, network.equals("startapp"), root.findViewById(R.id.start_add_ly).getVisibility() == View.VISIBLE);
        ViewGroup facebook = root.findViewById(R.id.fb_ads_ly);
        assertEquals(network, network.equals("facebook"), facebook.getVisibility() == View.VISIBLE);
        // The facebook container must hold exactly one child for "facebook" and none for every
        // other name.
        assertEquals(network, network.equals("facebook") ? 1 : 0, facebook.getChildCount());
    }

    /**
     * The activity's content root, which holds the banner containers that assertBanner looks up.
     */
    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void everyScreenPlacesTheAdsOfItsSlotsAndTheAdScreenClosesWithoutAnAd() {
        // The child list of subcategory 1 in category 1, so the loaded category data must have at
        // least two of each.
        Serializable children = (Serializable) SplashAddActivty.MainCatList.get(1).getSubcategories().get(1).getChildcategories();
        // For "leadbolt" and "noad", assertBanner expects none of the three containers to be
        // visible.
        for (String network : new String[]{"admob", "startapp", "leadbolt", "facebook", "noad"}) {
            setAllLocations(network);
            // Locations are stored before any screen opens, so every screen in this pass reads the
            // new value.
            MainScreen main = TestSupport.open(MainScreen.class, mainIntent);
            assertBanner(network, content(main));
            ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
            // TestSupport.filledGrid runs on lv in the more tab before the banner of the fragment
            // in rlContainer is checked.
            TestSupport.filledGrid(main, R.id.lv);
            assertBanner(network, main.getSupportFragmentManager().findFragmentById(R.id.rlContainer).getView());

            assertBanner(network, content(TestSupport.open(IndividualLinkActivity.class,
                    CategoryScreensTest.linksIntent("1", "0", "0"))));
            assertBanner(network, content(TestSupport.open(ChildCategoryActivity.class,
                    new Intent().putExtra("child_category", children))));
            assertBanner(network, content(TestSupport.open(ChannelPlayListActivity.class,
                    new Intent().putExtra("play_list_id", "301"))));
            assertBanner(network, content(TestSupport.open(AllPlayListVideoActivity.class,
                    new Intent().putExtra("play_list_video_id", "PL301A"))));
            // The player and web screens are only opened, with no banner check, under each stored
            // network.
            TestSupport.open(YouTubePlayer.class, new Intent().putExtra("youtube_video_id", "abc123"));
            TestSupport.open(WebViewActivity.class, new Intent().putExtra("url", "http://localhost:8080/app"));

            AdsActivity ads = TestSupport.open(AdsActivity.class, new Intent());
            // The ad screen must finish by itself under every network, "noad" included.
            TestSupport.waitUntil(ads::isFinishing);
        }
    }

    /** The Leadbolt listener the tracker calls now. */
    private static Object leadboltListener() throws ReflectiveOperationException {
        // moduleListener is a private static field of AppTracker, so it is read with get(null)
        // after making it accessible.
        Field listener = AppTracker.class.getDeclaredField("moduleListener");
        listener.setAccessible(true);
        return listener.get(null);
    }

    /** Turning the device makes a new instance from saved state; leaving the screen destroys it. */
    private static void assertLeadboltCallsOnlyTheLiveScreen(Class<? extends Activity> type, Intent intent)
            throws ReflectiveOperationException {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        Object first = leadboltListener();
        // After recreate, the listener must be non-null and a different object from the one the
        // first instance set.
        screen.recreate();
        assertNotNull(type.getName(), leadboltListener());
        assertNotSame(type.getName(), first, leadboltListener());
        screen.destroy();
        // Once the screen is destroyed, the tracker must hold no listener, so AppTracker calls no
        // gone screen.
        assertNull(type.getName(), leadboltListener());
    }

    @Test
    public void leadboltCallsTheScreenShownNowAndNoneOnceItIsGone() throws Exception {
        // Each screen gets the same extra it needs in the first test, so its creation can succeed.
        assertLeadboltCallsOnlyTheLiveScreen(ChannelPlayListActivity.class, new Intent().putExtra("play_list_id", "301"));
        assertLeadboltCallsOnlyTheLiveScreen(AllPlayListVideoActivity.class, new Intent().putExtra("play_list_video_id", "PL301A"));
        assertLeadboltCallsOnlyTheLiveScreen(YouTubePlayer.class, new Intent().putExtra("youtube_video_id", "abc123"));
        assertLeadboltCallsOnlyTheLiveScreen(WebViewActivity.class, new Intent().putExtra("url", "http://localhost:8080/app"));
        assertLeadboltCallsOnlyTheLiveScreen(AdsActivity.class, new Intent());
    }
}
