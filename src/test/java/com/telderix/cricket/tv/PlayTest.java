/*
 * Follows links from the links screen into the players, checking each intent's target, URL and
 * extras, then opens some players to see what they load. Per the server's data, YouTube ids go to
 * YouTubePlayer, .mpd to ExoplayerDashNew, .mp4 to ExoplayerMp4New and .m3u8 to ExoPlayerNew.
 * Filmon items go to FilmonChannelActivity and plain pages to WebViewActivity, with the token
 * appended to most URLs. Filmon screens fetch their streams from the server, and players list the
 * other links of the list they came from.
 */
package com.telderix.cricket.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import apiserver.ApiServer;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.telderix.cricket.tv.Adapters.GridAdapterIndividualActivity;
import com.telderix.cricket.tv.Adapters.GridAdapterPlayerIndividual;
import com.telderix.cricket.tv.ExoPlayerData.ExoPlayerNew;
import com.telderix.cricket.tv.ExoPlayerData.ExoplayerDashNew;
import com.telderix.cricket.tv.ExoPlayerData.ExoplayerMp4New;
import com.telderix.cricket.tv.FilmonChannelData.FilmonChannelActivity;
import com.telderix.cricket.tv.IndividualLinkData.IndividualLinkActivity;
import com.telderix.cricket.tv.IndividualLinkData.Individuallink;
import com.telderix.cricket.tv.Utility.AdsLocationPreferences;
import com.telderix.cricket.tv.Utility.Constant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * The query string the app appends to stream and page URLs, built from Constant.Token so it
     * follows that constant.
     */
    private static final String TOKEN = "?token=" + Constant.Token;
    private static final String STREAMS = "http://localhost:8080/streams/";
    @Rule
    public final TestSupport.Server server = new TestSupport.Server();

    @Before
    public void startApp() {
        TestSupport.appInfo();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static boolean noHistory(Intent intent) {
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0;
    }

    /**
     * Opens the links screen for the given ids and waits until its grid is filled.
     */
    private AdapterView<?> links(String mainId, String subCat, String mainCat) {
        IndividualLinkActivity screen = TestSupport.open(IndividualLinkActivity.class,
                CategoryScreensTest.linksIntent(mainId, subCat, mainCat));
        return TestSupport.filledGrid(screen, R.id.grid_view);
    }

    @Test
    public void linksOpenThePlayerThatFitsTheirUrlAndItPlaysIt() {
        AdapterView<?> grid = links("1", "0", "0");
        // Position 0 is a YouTube link; only its video id is passed.
        Intent youtube = TestSupport.tap(grid, 0);
        assertOpens(YouTubePlayer.class, youtube);
        assertEquals("abc123", youtube.getStringExtra("youtube_video_id"));

        Intent dash = TestSupport.tap(grid, 1);
        assertOpens(ExoplayerDashNew.class, dash);
        // url carries the token while origional_url keeps the plain address; the whole list of
        // four goes along for the player's own list.
        assertEquals(STREAMS + "live1/Manifest.mpd" + TOKEN, dash.getStringExtra("url"));
        assertEquals(STREAMS + "live1/Manifest.mpd", dash.getStringExtra("origional_url"));
        assertEquals(4, ((List<?>) dash.getSerializableExtra("individual_list_origional")).size());
        // No-history holds with the default ad location; routingRules checks the other case.
        assertEquals(true, noHistory(dash));

        Intent mp4 = TestSupport.tap(grid, 2);
        assertOpens(ExoplayerMp4New.class, mp4);
        assertEquals(STREAMS + "live1/match.mp4" + TOKEN, mp4.getStringExtra("url"));

        Intent hls = TestSupport.tap(grid, 3);
        assertOpens(ExoPlayerNew.class, hls);
        assertEquals(STREAMS + "live1/index.m3u8" + TOKEN, hls.getStringExtra("url"));

        // Opening the player with that intent shows that the tokened URL reaches the VideoView.
        ExoPlayerNew player = TestSupport.open(ExoPlayerNew.class, hls);
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(STREAMS + "live1/index.m3u8" + TOKEN, shadowOf(video).getVideoURIString());
    }

    @Test
    public void routingRules() {
        AdapterView<?> grid = links("1", "0", "0");
        // The player stays in history unless the fourth ad location is "noad".
        new AdsLocationPreferences(grid.getContext()).setFourthLocation("admob");
        assertEquals(false, noHistory(TestSupport.tap(grid, 1)));

        // A YouTube source whose URL is an m3u8 stream goes to the stream player.
        List<Individuallink> youtubeStream = Collections.singletonList(
                new Individuallink("Live", STREAMS + "yt/index.m3u8", "", "Youtube", "0", "9", null));
        // A detached GridView holds a one-item adapter built by hand, so routing is checked for
        // links the server data lacks.
        GridView other = new GridView(grid.getContext());
        other.setAdapter(new GridAdapterIndividualActivity(grid.getContext(), R.layout.child_list, youtubeStream, youtubeStream));
        assertOpens(ExoPlayerNew.class, TestSupport.tap(other, 0));

        // A short YouTube link gives the id after "youtu.be/".
        List<Individuallink> shortLink = Collections.singletonList(
                new Individuallink("Clip", "https://youtu.be/abc123", "", "Youtube", "0", "8", null));
        // GridAdapterPlayerIndividual must apply the same short-link rule.
        other.setAdapter(new GridAdapterPlayerIndividual(grid.getContext(), R.layout.child_list, shortLink, shortLink));
        assertEquals("abc123", TestSupport.tap(other, 0).getStringExtra("youtube_video_id"));

        // A player opened without a URL plays nothing.
        VideoView video = TestSupport.open(ExoPlayerNew.class, new Intent()).findViewById(R.id.video_view);
        // With no url extra the VideoView is given no URI.
        assertNull(shadowOf(video).getVideoURIString());
    }

    @Test
    public void otherLinksOpenFilmonThePlayersOrTheWebView() {
        AdapterView<?> grid = links("221", "22", "2");
        // Position 0 of the other links is a filmon item; its url points at the server's filmon
        // API with its id, and all six items go along as filmon_list_origional.
        Intent filmon = TestSupport.tap(grid, 0);
        assertOpens(FilmonChannelActivity.class, filmon);
        assertEquals("http://localhost:8080/api?action=filmon&id=1", filmon.getStringExtra("url"));
        assertEquals("filmon", filmon.getStringExtra("source"));
        assertEquals(6, ((List<?>) filmon.getSerializableExtra("filmon_list_origional")).size());

        // Positions 2 to 4 reach the dash, mp4 and stream players in turn.
        Intent dash = TestSupport.tap(grid, 2);
        assertOpens(ExoplayerDashNew.class, dash);
        assertEquals(STREAMS + "dm1/Manifest.mpd" + TOKEN, dash.getStringExtra("url"));
        assertOpens(ExoplayerMp4New.class, TestSupport.tap(grid, 3));
        assertOpens(ExoPlayerNew.class, TestSupport.tap(grid, 4));

        // Position 5 is a plain page, opened in WebViewActivity with the token appended.
        Intent web = TestSupport.tap(grid, 5);
        assertOpens(WebViewActivity.class, web);
        assertEquals("http://localhost:8080/app/news.html" + TOKEN, web.getStringExtra("url"));
    }

    @Test
    public void filmonChannelShowsItsStreamsAndPlaysOne() {
        Intent filmon = TestSupport.tap(links("221", "22", "2"), 0);
        FilmonChannelActivity screen = TestSupport.open(FilmonChannelActivity.class, filmon);
        AdapterView<?> grid = TestSupport.filledGrid(screen, R.id.grid_view);
        // The filmon answer yields three streams, the first labelled high; the five other filmon
        // items of the list are kept in the static filmonWithNoLink.
        assertEquals(3, grid.getAdapter().getCount());
        TextView quality = grid.getAdapter().getView(0, null, grid).findViewById(R.id.channel_name);
        assertEquals("high", quality.getText().toString());
        assertEquals(5, FilmonChannelActivity.filmonWithNoLink.size());

        Intent dash = TestSupport.tap(grid, 0);
        assertOpens(ExoplayerDashNew.class, dash);
        // The first stream, a dash manifest, gets the token; the third, an m3u8 playlist, is
        // passed without it.
        assertEquals("http://localhost:8080/filmon/1/Manifest.mpd" + TOKEN, dash.getStringExtra("url"));
        Intent hls = TestSupport.tap(grid, 2);
        assertOpens(ExoPlayerNew.class, hls);
        assertEquals("http://localhost:8080/filmon/1/playlist.m3u8", hls.getStringExtra("url"));

        // The player shows the other filmon channels under the video.
        AdapterView<?> others = TestSupport.filledGrid(TestSupport.open(ExoplayerDashNew.class, dash), R.id.grid_view);
        // Five: the six items of the filmon list minus the current one.
        assertEquals(5, others.getAdapter().getCount());
        Intent second = TestSupport.tap(others, 0);
        assertOpens(FilmonChannelActivity.class, second);
        // Tapping another channel goes back through FilmonChannelActivity with that channel's id.
        assertEquals("http://localhost:8080/api?action=filmon&id=2", second.getStringExtra("url"));
    }

    @Test
    public void filmonChannelReportsAFailedLoadAndIgnoresAnAnswerAfterItCloses() {
        // A screen closed before its answer comes (nothing runs the main looper in between).
        Intent filmon = TestSupport.tap(links("221", "22", "2"), 0);
        ActivityController<FilmonChannelActivity> closed =
                Robolectric.buildActivity(FilmonChannelActivity.class, filmon).create().destroy();
        // Destroying before the looper runs leaves the dialog closed, and the live screen's load
        // below must not fill the closed one's grid.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.filledGrid(TestSupport.open(FilmonChannelActivity.class, filmon), R.id.grid_view);
        assertNull(((AdapterView<?>) closed.get().findViewById(R.id.grid_view)).getAdapter());

        // An answer that is not JSON, and one without its data.
        JsonObject data = ApiServer.loadData();
        // Setting id 9 to null in the server's filmon table gives the case without data; the /ip
        // address gives the other case.
        data.getAsJsonObject("filmon").add("9", JsonNull.INSTANCE);
        server.restart(data);
        for (String url : new String[]{"http://localhost:8080/ip", "http://localhost:8080/api?action=filmon&id=9"}) {
            // Reset per URL so each wait sees only that screen's toast.
            ShadowToast.reset();
            FilmonChannelActivity screen = TestSupport.open(FilmonChannelActivity.class, new Intent().putExtra("url", url));
            TestSupport.waitUntil(() -> "Some thing went wrong with the internet! Please try again later"
                    .equals(ShadowToast.getTextOfLatestToast()));
            assertNull(((AdapterView<?>) screen.findViewById(R.id.grid_view)).getAdapter());
        }
    }

    @Test
    public void playerShowsTheOtherLinksOfItsListAndATapOpensTheNext() {
        Intent hls = TestSupport.tap(links("1", "0", "0"), 3);
        AdapterView<?> grid = TestSupport.filledGrid(TestSupport.open(ExoPlayerNew.class, hls), R.id.grid_view);
        // Three: the four links minus the one playing, with the mp4 link last.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(STREAMS + "live1/match.mp4", ((Individuallink) grid.getAdapter().getItem(2)).getUrl());
        assertOpens(YouTubePlayer.class, TestSupport.tap(grid, 0));
        Intent dash = TestSupport.tap(grid, 1);
        assertOpens(ExoplayerDashNew.class, dash);
        assertEquals(4, ((List<?>) dash.getSerializableExtra("individual_list_origional")).size());

        // From the other links (dailymotion): the five others, filmon among them.
        Intent dailymotion = TestSupport.tap(links("221", "22", "2"), 4);
        grid = TestSupport.filledGrid(TestSupport.open(ExoPlayerNew.class, dailymotion), R.id.grid_view);
        // Removing the playing item at position 4 leaves the earlier order intact, so 0 is filmon
        // and 2 the dash link, as in the links grid.
        assertEquals(5, grid.getAdapter().getCount());
        assertOpens(FilmonChannelActivity.class, TestSupport.tap(grid, 0));
        assertOpens(ExoplayerDashNew.class, TestSupport.tap(grid, 2));
    }

    @Test
    public void webViewLoadsTheLink() {
        Intent web = TestSupport.tap(links("221", "22", "2"), 5);
        WebViewActivity screen = TestSupport.open(WebViewActivity.class, web);
        // The WebView is the content root's first child, so it is found by position rather than by
        // id.
        WebView view = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost:8080/app/news.html" + TOKEN, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void youTubePlayerLoadsTheVideoId() {
        Intent youtube = TestSupport.tap(links("1", "0", "0"), 0);
        YouTubePlayer screen = TestSupport.open(YouTubePlayer.class, youtube);
        ViewGroup player = screen.findViewById(R.id.youtube_view);
        // Polls until the player view's first child, a TextView, shows the video id.
        TestSupport.waitUntil(() -> "abc123".equals(((TextView) player.getChildAt(0)).getText().toString()));
    }
}
