/*
 * Tests MainScreen opened with the intent TestSupport.appInfo returns, against the server the
 * Server rule runs. It covers the welcome dialog and its store button, and the switching between
 * the categories and rankings tabs in rlContainer, including back. It also covers the IP lookup
 * stored in ads_location, the splashButtonLink rules, the category grid with its search filter and
 * taps, and the default font. mainIntent is rebuilt before each test, so a test may add extras to
 * it without affecting the others.
 */
package com.telderix.cricket.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telderix.cricket.tv.Fragments.CatTab.CategoriesTabFragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.RankingFragment;
import com.telderix.cricket.tv.IndividualLinkData.IndividualLinkActivity;
import com.telderix.cricket.tv.MainCategoryData.Category;
import com.telderix.cricket.tv.MainFootBall.MainScreen;
import com.telderix.cricket.tv.SubCategoryData.SubCategoryActivity;
import com.telderix.cricket.tv.SubCategoryData.Subcategory;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();
    private Intent mainIntent;

    @Before
    public void startApp() {
        mainIntent = TestSupport.appInfo();
    }

    /**
     * Idles the main looper first so a pending fragment transaction from a tab selection or back
     * press is committed before the lookup.
     */
    private Fragment tab(MainScreen screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.rlContainer);
    }

    @Test
    public void tabsBackSplashDialogAndIpLookup() {
        MainScreen screen = TestSupport.open(MainScreen.class, mainIntent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Welcome to Cricket TV", ((TextView) dialog.findViewById(R.id.splashHeading)).getText().toString());
        // The store button opens the splash link as a VIEW intent; the link comes from the local
        // server's app info.
        dialog.findViewById(R.id.google_play_rl).performClick();
        Intent store = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://localhost:8080/app", store.getDataString());
        // The dialog closes by itself within five idle seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(dialog.isShowing());

        assertTrue(screen.getSupportActionBar() != null);
        assertTrue(tab(screen) instanceof CategoriesTabFragment);

        BottomNavigationView navigation = screen.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_more);
        assertTrue(tab(screen) instanceof RankingFragment);
        // Back from the rankings tab returns to the categories tab and re-selects its item rather
        // than finishing the activity.
        screen.onBackPressed();
        assertTrue(tab(screen) instanceof CategoriesTabFragment);
        assertEquals(R.id.navigation_channel, navigation.getSelectedItemId());
        assertFalse(screen.isFinishing());


        // The IP address arrives in the background, so this polls until the key appears; the local
        // server reports the loopback address.
        TestSupport.waitUntil(() -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("ads_location", Context.MODE_PRIVATE).contains("ip_address"));
        assertEquals("127.0.0.1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("ads_location", Context.MODE_PRIVATE).getString("ip_address", null));
    }

    @Test
    public void splashButtonLinkRules() {
        // With an empty link the button stays visible, but a tap only shows the Empty Link toast.
        mainIntent.putExtra("splashButtonLink", "");
        TestSupport.open(MainScreen.class, mainIntent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.google_play_rl).performClick();
        assertEquals("Empty Link", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.cross_icon_iv).performClick();
        assertFalse(dialog.isShowing());

        // The same intent object is reused with the extra overwritten; a link of this form hides
        // the store button altogether.
        mainIntent.putExtra("splashButtonLink", "http://123");
        TestSupport.open(MainScreen.class, mainIntent);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.google_play_rl).getVisibility());
    }

    @Test
    public void categoryGridSearchAndTaps() {
        MainScreen screen = TestSupport.open(MainScreen.class, mainIntent);
        AdapterView<?> grid = TestSupport.filledGrid(screen, R.id.grid_view);
        // Three main categories come from the default data.
        assertEquals(3, grid.getAdapter().getCount());

        // The first category opens the links screen directly, with zero parent ids and its icon
        // URL as main_icon.
        Intent live = TestSupport.tap(grid, 0);
        assertEquals(IndividualLinkActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("1", live.getStringExtra("main_id"));
        assertEquals("0", live.getStringExtra("sub_cat"));
        assertEquals("0", live.getStringExtra("main_cat"));
        assertEquals("http://localhost:8080/img/cat-live.png", live.getStringExtra("main_icon"));

        Intent channels = TestSupport.tap(grid, 1);
        assertEquals(SubCategoryActivity.class.getName(), channels.getComponent().getClassName());
        List<Subcategory> subcategories = (List<Subcategory>) channels.getSerializableExtra("value");
        assertEquals("Sports Channels", subcategories.get(0).getSubCatName());

        SearchView search = screen.findViewById(R.id.search_view);
        // Matching ignores case: REPL matches Match Replays. The count is polled because filtering
        // does not finish synchronously.
        search.setQuery("REPL", false);
        TestSupport.waitUntil(() -> grid.getAdapter().getCount() == 1);
        assertEquals("Match Replays", ((Category) grid.getAdapter().getItem(0)).getMainCatName());
        // Clearing the query restores all three categories.
        search.setQuery("", false);
        TestSupport.waitUntil(() -> grid.getAdapter().getCount() == 3);
    }

    @Test
    public void textIsSetInTheDefaultFont() {
        MainScreen screen = TestSupport.open(MainScreen.class, mainIntent);
        AdapterView<?> grid = TestSupport.filledGrid(screen, R.id.grid_view);
        TextView name = grid.getAdapter().getView(0, null, grid).findViewById(R.id.channel_name);
        // The check passes only if the view's typeface is the same one TypefaceUtils gives for
        // that asset, which is the font applied by default.
        Typeface cairo = TypefaceUtils.load(screen.getAssets(), "cairo_regular.ttf");
        assertEquals(cairo, name.getTypeface());
    }
}
