/*
 * Drives the playlist screens of the app against the test's local API server: channel links open
 * channel playlists, playlists open their videos, and videos open the YouTube player. The same
 * fragments are also swapped inside the BottomTabs host, and the tests check that refreshes cut
 * short by leaving a fragment still let every Volley dispatcher thread they started end. The last
 * test replaces the rule's server with its own server on port 8080. That server serves a chosen
 * body and can hold each answer, to check the error toast and that a loading dialog is dismissed
 * when its screen is destroyed.
 */
package com.telderix.cricket.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import apiserver.ApiServer;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.sun.net.httpserver.HttpServer;
import com.telderix.cricket.tv.AllPlayListVideoData.AllPlayListVideoActivity;
import com.telderix.cricket.tv.ChannelPlayListData.ChannelPlayListActivity;
import com.telderix.cricket.tv.Fragments.AllPlayListFragment;
import com.telderix.cricket.tv.Fragments.BottomTabs;
import com.telderix.cricket.tv.Fragments.ChannelPlayListFragment;
import com.telderix.cricket.tv.IndividualLinkData.IndividualLinkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    @Test
    public void channelPlaylistsOpenTheirVideos() {
        // The first grid cell is tapped, and the intent it starts must target
        // ChannelPlayListActivity and carry playlist id 301. That intent is then used unchanged to
        // open the next screen, so the ids really flow from one screen to the next.
        IndividualLinkActivity channels = TestSupport.open(IndividualLinkActivity.class,
                CategoryScreensTest.linksIntent("21", "21", "2"));
        Intent channel = TestSupport.tap(TestSupport.filledGrid(channels, R.id.grid_view), 0);
        assertEquals(ChannelPlayListActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("301", channel.getStringExtra("play_list_id"));

        ChannelPlayListActivity screen = TestSupport.open(ChannelPlayListActivity.class, channel);
        AdapterView<?> grid = TestSupport.filledGrid(screen, R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        Intent videos = TestSupport.tap(grid, 0);
        assertEquals(AllPlayListVideoActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("PL301A", videos.getStringExtra("play_list_video_id"));
    }

    @Test
    public void playlistVideosPlayInTheYouTubePlayer() {
        AllPlayListVideoActivity screen = TestSupport.open(AllPlayListVideoActivity.class,
                new Intent().putExtra("play_list_video_id", "PL301A"));
        AdapterView<?> grid = TestSupport.filledGrid(screen, R.id.grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        Intent video = TestSupport.tap(grid, 0);
        assertEquals(YouTubePlayer.class.getName(), video.getComponent().getClassName());
        // The expected video id is read from the same data that ApiServer.loadData returns, rather
        // than written into the test.
        assertEquals(firstVideoId(), video.getStringExtra("youtube_video_id"));
    }

    /**
     * Follows playlistvideos, then PL301A, then the first entry of videos, then videoid. It fails
     * with a Gson error if any step of that path is missing.
     */
    private static String firstVideoId() {
        return ApiServer.loadData().getAsJsonObject("playlistvideos").getAsJsonObject("PL301A")
                .getAsJsonArray("videos").get(0).getAsJsonObject().get("videoid").getAsString();
    }

    /** The live worker threads of the app's request queues. */
    private static Set<Thread> requestThreads() {
        Set<Thread> threads = new HashSet<>();
        // Thread.getAllStackTraces gives a snapshot of every live thread. Only Volley's network
        // and cache dispatcher threads are kept, so callers can compare two snapshots to see which
        // queue workers have started or ended.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher) {
                threads.add(thread);
            }
        }
        return threads;
    }

    /**
     * Mounts a fragment the way the app's tabs would. The id is passed as its single argument, and
     * the fragment replaces whatever is in frame_container.
     */
    private static Fragment host(BottomTabs activity, Fragment fragment, String key, String id) {
        Bundle arguments = new Bundle();
        arguments.putString(key, id);
        fragment.setArguments(arguments);
        // commitNow attaches and resumes the fragment before this returns. Idling the main looper
        // then runs the work the fragment posted, such as starting its request.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void playlistFragmentsListTheirItemsInAHost() {
        BottomTabs activity = TestSupport.open(BottomTabs.class, new Intent());
        // BottomTabs opens the rankings once app info is in; they are let finish loading first.
        TestSupport.filledGrid(activity, R.id.lv);
        // This snapshot is taken after the rankings have loaded, so dispatcher threads that
        // already exist are not counted as started by the playlist fragments.
        Set<Thread> before = requestThreads();

        Fragment playlists = host(activity, new ChannelPlayListFragment(), "play_list_id", "302");
        AdapterView<?> list = TestSupport.filledGrid(activity, R.id.recyclerView_main_channels);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Channel Play List", activity.getSupportActionBar().getTitle());
        assertTrue(playlists.isResumed());
        // Refreshed, then left before the new answer arrives.
        ((ChannelPlayListFragment) playlists).onRefresh();

        Fragment playlistVideos = host(activity, new AllPlayListFragment(), "play_list_video_id", "PL302A");
        // The title and the list are polled rather than read at once, because the
        // AllPlayListFragment's answer arrives on Volley's threads after host returns.
        TestSupport.waitUntil(() -> "All Play List".equals(activity.getSupportActionBar().getTitle()));
        TestSupport.waitUntil(() -> {
            AdapterView<?> videos = activity.findViewById(R.id.recyclerView_main_channels);
            return videos.getAdapter() != null && videos.getAdapter().getCount() == 2;
        });

        // The videos are refreshed and left before the answer arrives; every queue ends once its
        // answer is in.
        ((AllPlayListFragment) playlistVideos).onRefresh();
        // Hosting a fresh ChannelPlayListFragment leaves the AllPlayListFragment while its refresh
        // is still in flight.
        host(activity, new ChannelPlayListFragment(), "play_list_id", "302");
        // Passes only once every dispatcher thread absent from the first snapshot has ended.
        // Queues left behind by the two unanswered refreshes would keep this waiting.
        TestSupport.waitUntil(() -> {
            Set<Thread> started = requestThreads();
            started.removeAll(before);
            return started.isEmpty();
        });
    }

    private static void assertToldTheUser(Class<? extends Activity> type, Intent intent) {
        // The toast record is cleared first, so a toast left over from an earlier screen cannot
        // satisfy the wait below.
        ShadowToast.reset();
        TestSupport.open(type, intent);
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The screen's class name is used as the failure message, which tells apart the two
        // screens that share this check.
        assertEquals(type.getName(), "Some thing went wrong with the internet! Please try again later",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playlistScreensTellOfABadAnswerAndCloseTheirDialogWhenLeftLoading() throws Exception {
        // This test answers from its own server on the app's port: body[0], once hold[0] opens.
        server.after();
        String[] body = new String[1];
        // The latch sits in an array so the handler lambda can see it when it is replaced. A count
        // of zero makes await return at once, so answers are not held until the later part of the
        // test.
        CountDownLatch[] hold = {new CountDownLatch(0)};
        HttpServer own = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
        own.createContext("/api", exchange -> {
            try {
                hold[0].await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] bytes = body[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        own.start();
        try {
            // An HTML page and an empty JSON object are each served in turn, and both playlist
            // screens must show the same internet-error toast for each.
            for (String answer : new String[]{"<html><body>Error</body></html>", "{}"}) {
                body[0] = answer;
                assertToldTheUser(ChannelPlayListActivity.class, new Intent().putExtra("play_list_id", "301"));
                assertToldTheUser(AllPlayListVideoActivity.class, new Intent().putExtra("play_list_video_id", "PL301A"));
            }

            // From here every answer is held, so each screen is still loading, with its dialog up,
            // when it is destroyed.
            hold[0] = new CountDownLatch(1);
            for (Class<? extends Activity> type : List.of(ChannelPlayListActivity.class, AllPlayListVideoActivity.class)) {
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, new Intent()).setup();
                Dialog loading = ShadowDialog.getLatestDialog();
                assertTrue(type.getName(), loading.isShowing());
                screen.destroy();
                assertFalse(type.getName(), loading.isShowing());
            }
        } finally {
            // Counting down releases any handler still blocked in await, and stop(0) then closes
            // the server without a grace period.
            hold[0].countDown();
            own.stop(0);
        }
    }
}
