/*
 * Covers the app's startup chain. The launcher splash waits about two seconds before opening
 * SplashAddActivty, and that wait resumes after the user leaves and comes back. SplashAddActivty
 * then requests app info and categories, saves ad locations, and opens MainScreen with the splash
 * settings. Each test either starts an ApiServer, which the After hook stops, or serves crafted
 * answers from its own HttpServer on port 8080. Failures must show the internet-error toast, start
 * nothing, and leave the screen open.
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
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telderix.cricket.tv.MainFootBall.MainScreen;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Set only by tests that use ApiServer, so stopServer skips the tests that run their own
     * HttpServer.
     */
    private ApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private SharedPreferences adLocations() {
        // The ads_location preferences, where the app stores the locations as location1 to
        // location7.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ads_location", Context.MODE_PRIVATE);
    }

    @Test
    public void launcherShowsItsLayoutThenOpensTheAdSplash() {
        SplahActivity splash = Robolectric.buildActivity(SplahActivity.class).setup().get();
        // The first child of the content frame is the splash layout, and its second child holds
        // the title.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Cricket TV", ((TextView) layout.getChildAt(1)).getText().toString());
        // After 1900 ms nothing has started, and 200 ms more brings the start. So the delay falls
        // between 1.9 and 2.1 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(TestSupport.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(SplashAddActivty.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());

        // A user who leaves within the two seconds is not taken on until coming back.
        ActivityController<SplahActivity> controller = Robolectric.buildActivity(SplahActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Stopped one second in, the screen must start nothing even after three more seconds have
        // passed.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(TestSupport.nextStarted());
        controller.restart().start().resume();
        // Once resumed, 2100 ms is enough for SplashAddActivty to be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(SplashAddActivty.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void appInfoStoresAdLocationsAndOpensMainScreenWithTheSplash() {
        server = TestSupport.startServer();
        SplashAddActivty screen = TestSupport.open(SplashAddActivty.class, new Intent());
        Intent[] main = new Intent[1];
        // The intent is stored from inside the lambda so it can be checked after the wait.
        TestSupport.waitUntil(() -> (main[0] = TestSupport.nextStarted()) != null);

        assertEquals(MainScreen.class.getName(), main[0].getComponent().getClassName());
        assertEquals("5", main[0].getStringExtra("splashTime"));
        assertEquals("http://localhost:8080/img/splash.png", main[0].getStringExtra("splashImageLink"));
        assertEquals("http://localhost:8080/app", main[0].getStringExtra("splashButtonLink"));
        // Expected in the order of the keys, so location1 is admob and location7 is startapp.
        String[] expected = {"admob", "startapp", "leadbolt", "noad", "facebook", "admob", "startapp"};
        for (int i = 0; i < 7; i++) {
            assertEquals(expected[i], adLocations().getString("location" + (i + 1), null));
        }
        // The categories are read from the static MainCatList that SplashAddActivty fills.
        assertEquals(3, SplashAddActivty.MainCatList.size());
        assertEquals("Live Cricket", SplashAddActivty.MainCatList.get(0).getMainCatName());
        assertEquals(true, screen.isFinishing());

        // A rotation while loading still opens MainScreen once.
        Robolectric.buildActivity(SplashAddActivty.class, new Intent()).setup().recreate();
        TestSupport.waitUntil(() -> TestSupport.nextStarted() != null);
        // A fixed wall-clock second is allowed for a second start to appear, and none must.
        long end = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void missingSplashAndAdLocationsLeaveTheSplashEmptyAndTheLocationsUnset() {
        JsonObject data = ApiServer.loadData();
        // Replacing both objects with a plain string leaves the app no fields to read. The intent
        // extras must then be empty strings, and no location must be written.
        data.add("splashinfo", new JsonPrimitive("missing"));
        data.add("adlocations", new JsonPrimitive("missing"));
        server = TestSupport.startServer(data);
        TestSupport.open(SplashAddActivty.class, new Intent());
        Intent[] main = new Intent[1];
        TestSupport.waitUntil(() -> (main[0] = TestSupport.nextStarted()) != null);

        assertEquals("", main[0].getStringExtra("splashTime"));
        assertEquals("", main[0].getStringExtra("splashHeading"));
        assertNull(adLocations().getString("location1", null));
        // MainScreen shows no splash dialog for an empty time.
        SplashAddActivty.MainCatList = new java.util.ArrayList<>();
        TestSupport.open(MainScreen.class, main[0]);
        // No shown dialog may contain the splash's google_play_rl view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.google_play_rl));
        }
    }

    @Test
    public void aNetworkErrorOnCategoriesShowsTheToastAndStays() throws Exception {
        // A server that answers app info but fails the category request.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
        failing.createContext("/api", exchange -> {
            byte[] body = "{\"splashinfo\": \"missing\", \"adlocations\": \"missing\"}".getBytes(StandardCharsets.UTF_8);
            // Only the query action=appinfo is answered with a body. Every other request,
            // including the category one, gets a 503, and a length of -1 sends no body.
            boolean appInfo = exchange.getRequestURI().getQuery().equals("action=appinfo");
            exchange.sendResponseHeaders(appInfo ? 200 : 503, appInfo ? body.length : -1);
            if (appInfo) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        failing.start();
        try {
            SplashAddActivty screen = TestSupport.open(SplashAddActivty.class, new Intent());
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Some thing went wrong with the internet! Please try again later",
                    ShadowToast.getTextOfLatestToast());
            // After the toast, no activity may have been started and the splash screen must still
            // be open.
            assertNull(TestSupport.nextStarted());
            assertEquals(false, screen.isFinishing());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void unreadableAnswersAndAnAppInfoErrorShowTheToastAndStay() throws Exception {
        // Each case: the app info answer (null: 503), then the categories answer.
        String[][] cases = {
                {"not json", "{\"categories\": []}"},
                {"{\"adlocations\": \"missing\"}", "{\"categories\": []}"},
                {"{\"splashinfo\": \"missing\", \"adlocations\": \"missing\"}", "not json"},
                {"{\"splashinfo\": \"missing\", \"adlocations\": \"missing\"}", ""},
                {null, "{\"categories\": []}"}};
        String[][] answers = new String[1][];
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
        failing.createContext("/api", exchange -> {
            // Index 0 of the current case answers app info and index 1 answers every other
            // request. A null answer becomes a 503, and an empty body is sent with length -1,
            // meaning no body.
            String answer = answers[0][exchange.getRequestURI().getQuery().equals("action=appinfo") ? 0 : 1];
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 503 : 200, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        failing.start();
        try {
            for (String[] answer : cases) {
                answers[0] = answer;
                // The toast count is taken before each case, so each case must add a toast of its
                // own rather than reuse the previous one.
                int toasts = ShadowToast.shownToastCount();
                SplashAddActivty screen = TestSupport.open(SplashAddActivty.class, new Intent());
                TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
                assertEquals("Some thing went wrong with the internet! Please try again later",
                        ShadowToast.getTextOfLatestToast());
                // The loading dialog must be closed once the error is shown.
                assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
                assertNull(TestSupport.nextStarted());
                assertEquals(false, screen.isFinishing());
            }
        } finally {
            failing.stop(0);
        }
    }
}
