package com.telderix.cricket.tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import apiserver.ApiServer;

import com.telderix.cricket.tv.MainFootBall.MainScreen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    static ApiServer server;

    @BeforeClass
    public static void up() { server = TestSupport.startServer(); }

    @AfterClass
    public static void down() { server.stop(); }

    @Test
    public void flow() {
        SplahActivity splash = Robolectric.buildActivity(SplahActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashAddActivty.class.getName(), next.getComponent().getClassName());
        SplashAddActivty add = Robolectric.buildActivity(SplashAddActivty.class, next).setup().get();
        final Intent[] main = new Intent[1];
        TestSupport.waitUntil(() -> (main[0] = shadowOf(add).getNextStartedActivity()) != null);
        assertEquals(MainScreen.class.getName(), main[0].getComponent().getClassName());
        MainScreen ms = Robolectric.buildActivity(MainScreen.class, main[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("categories: " + SplashAddActivty.MainCatList.size());
    }
}
