/*
 * Checks the rankings shown in MainScreen's more tab and in RankingDeatilsActivity against the
 * local server's data. Batting is shown first, and the bowling header switches the panes and marks
 * itself with the selected tab colour; the back key raises an exit dialog that finishes the
 * screen. One test leaves the tab before its rankings arrive. Another builds RankingAdapter
 * directly to check how team ids map to flag images.
 */
package com.telderix.cricket.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.telderix.cricket.tv.Adapters.RankingAdapter;
import com.telderix.cricket.tv.Fragments.CatTab.CategoriesTabFragment;
import com.telderix.cricket.tv.Fragments.RankingFragments.RankingFragment;
import com.telderix.cricket.tv.MainFootBall.MainScreen;
import com.telderix.cricket.tv.RankingData.Model.Player;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    /**
     * Builds a fresh row by passing a null convertView, then reads its player name. This works for
     * any adapter whose rows contain a player_name TextView.
     */
    private static String name(AdapterView<?> list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.player_name)).getText().toString();
    }

    /** The more tab of the main screen, once its rankings are in. */
    private MainScreen rankings() {
        MainScreen screen = TestSupport.open(MainScreen.class, TestSupport.appInfo());
        ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        // Waits until a list with id lv is filled, meaning the batting rankings have arrived.
        TestSupport.filledGrid(screen, R.id.lv);
        return screen;
    }

    @Test
    public void moreTabShowsBattingAndBowlingByFormatAndAsksBeforeExit() {
        MainScreen screen = rankings();
        assertEquals("Batting", ((TextView) screen.findViewById(R.id.batting_ranking)).getText().toString());
        assertEquals("Bowling", ((TextView) screen.findViewById(R.id.bowling_ranking)).getText().toString());
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("ODI", tabs.getTabAt(0).getText().toString());
        assertEquals("T20", tabs.getTabAt(2).getText().toString());
        View batting = screen.findViewById(R.id.batting_rl);
        // Batting is the pane shown first, and its first row is the top entry of the server's
        // batting data.
        assertEquals("A. Batter", name(batting.findViewById(R.id.lv), 0));

        View bowling = screen.findViewById(R.id.bowling_rl);
        assertEquals(View.GONE, bowling.getVisibility());
        screen.findViewById(R.id.bowling_ranking_rl).performClick();
        assertEquals(View.VISIBLE, bowling.getVisibility());
        assertEquals(View.GONE, batting.getVisibility());
        int selected = screen.getResources().getColor(R.color.tab_selected_text);
        // The bowling header's background must be a plain ColorDrawable set to tab_selected_text;
        // any other drawable type makes this cast fail.
        assertEquals(selected, ((ColorDrawable) screen.findViewById(R.id.bowling_ranking_rl).getBackground()).getColor());
        // Waits for a filled lv list again after the switch, before the bowling pager and rows are
        // read.
        TestSupport.filledGrid(screen, R.id.lv);
        ViewPager bowlingPager = screen.findViewById(R.id.viewpager_bowling);
        assertEquals(3, bowlingPager.getAdapter().getCount());
        assertEquals("K. Bowler", name(bowling.findViewById(R.id.lv), 0));
        screen.findViewById(R.id.batting_ranking_rl).performClick();
        assertEquals(View.VISIBLE, batting.getVisibility());

        // The back key goes to the root view of the fragment in rlContainer, not to the activity.
        // Only an ACTION_UP event is sent, and it must bring up the exit dialog.
        View root = screen.getSupportFragmentManager().findFragmentById(R.id.rlContainer).getView();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage().toString());
        // Pressing the positive button must lead the activity to finish, which is polled because
        // it need not happen at once.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(screen::isFinishing);
    }

    @Test
    public void detailsScreenShowsTheBattingFormats() {
        rankings();
        // The details screen is built with an empty intent after the more tab's rankings have
        // loaded. The controller is kept so the activity can be recreated.
        ActivityController<RankingDeatilsActivity> controller = Robolectric.buildActivity(RankingDeatilsActivity.class, new Intent()).setup();
        RankingDeatilsActivity details = controller.get();
        TabLayout tabs = details.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Test", tabs.getTabAt(1).getText().toString());
        assertEquals("A. Batter", name(TestSupport.filledGrid(details, R.id.lv), 0));

        // Turned, the screen shows its pages again.
        controller.recreate();
        assertEquals("A. Batter", name(TestSupport.filledGrid(controller.get(), R.id.lv), 0));
    }

    @Test
    public void moreTabLeftBeforeItsRankingsArrive() {
        MainScreen screen = TestSupport.open(MainScreen.class, TestSupport.appInfo());
        // The tab is left at once, so its rankings come after it is gone.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.rlContainer, new RankingFragment()).commitNow();
        // Both replacements are committed at once, so the RankingFragment is gone before its
        // request can be answered.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.rlContainer, new CategoriesTabFragment()).commitNow();
        ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_more);
        // The late answer to the removed fragment must not keep the more tab, opened afterwards,
        // from showing its own rankings.
        assertEquals("A. Batter", name(TestSupport.filledGrid(screen, R.id.lv), 0));
    }

    @Test
    public void teamFlagsFallBackToTheAppIcon() {
        Gson gson = new Gson();
        // Gson fills only team_id, so the adapter builds each flag from that field alone.
        RankingAdapter adapter = new RankingAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                gson.fromJson("{\"team_id\": 3}", Player.class), gson.fromJson("{\"team_id\": 99}", Player.class)));
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        ImageView flag = adapter.getView(0, null, parent).findViewById(R.id.image_id);
        // Team 3 maps to the drawable named three, while team 99 has no flag and falls back to
        // app_icon. Robolectric's drawable shadow reports the resource each image was created
        // from.
        assertEquals(R.drawable.three, shadowOf(flag.getDrawable()).getCreatedFromResId());
        ImageView unknown = adapter.getView(1, null, parent).findViewById(R.id.image_id);
        assertEquals(R.drawable.app_icon, shadowOf(unknown.getDrawable()).getCreatedFromResId());
    }
}
