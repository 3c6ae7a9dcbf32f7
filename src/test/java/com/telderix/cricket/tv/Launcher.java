/*
 * Walks the app's startup chain under Robolectric with native graphics, building each activity in
 * turn from the intent its predecessor started until one named MainScreen is reached. It then
 * prints MainScreen's category names and draws its window into a 1080 by 1920 PNG. The server is
 * stopped in the finally block whether the walk succeeds or throws.
 */
package com.telderix.cricket.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.telderix.cricket.tv.MainCategoryData.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its host would: the stand-in API server, then the launcher activity, following
 * each started screen until MainScreen, whose picture it saves as target/main-screen.png. Run by
 * the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        ApiServer server = TestSupport.startServer();
        try {
            // setup() runs the whole create-start-resume cycle, so the launcher activity can start
            // its successor.
            Activity screen = Robolectric.buildActivity(SplahActivity.class).setup().get();
            while (true) {
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                Activity current = screen;
                // A one-element array because the lambda may only capture effectively final locals
                // yet must hand back the intent it found.
                Intent[] next = new Intent[1];
                TestSupport.waitUntil(() -> {
                    // Idles the main looper 100 ms per poll so timed steps of the current screen
                    // can advance.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    return (next[0] = shadowOf(current).getNextStartedActivity()) != null
                            || current.getClass().getSimpleName().equals("MainScreen");
                });
                // A null intent means the wait ended because MainScreen was reached.
                if (next[0] == null) {
                    break;
                }
                // The component's class is loaded by name; asSubclass throws ClassCastException if
                // it is not an Activity.
                Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName())
                        .asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next[0]).setup().get();
            }
            Activity main = screen;
            // The grid may appear only after MainScreen's own loading, so this polls for it.
            TestSupport.waitUntil(() -> main.findViewById(R.id.grid_view) != null);
            GridView shown = main.findViewById(R.id.grid_view);
            System.out.println("Toolbar, bottom tabs and the category grid (" + shown.getCount() + "):");
            for (int i = 0; i < shown.getCount(); i++) {
                System.out.println("  " + ((Category) shown.getItemAtPosition(i)).getMainCatName());
            }
            // The decor view is measured and laid out at exactly 1080 by 1920 so the drawing
            // matches the bitmap's size.
            View root = main.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create the target directory, so it must already exist.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/main-screen.png");
        } finally {
            server.stop();
        }
    }
}
