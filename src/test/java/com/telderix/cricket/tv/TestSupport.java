package com.telderix.cricket.tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import apiserver.ApiServer;

import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Runs the stand-in API server on the port the app's Constant names, waits for the app's network
 * answers (Volley hands them to the main looper) and taps grid tiles as a user would.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the stand-in API server around each test. */
    public static class Server extends ExternalResource {
        private ApiServer server;

        @Override
        protected void before() {
            server = startServer();
        }

        @Override
        protected void after() {
            server.stop();
        }

        /** Serves this data from now on, in place of api-data.json. */
        public void restart(JsonObject data) {
            server.stop();
            server = startServer(data);
        }
    }

    public static ApiServer startServer() {
        return startServer(ApiServer.loadData());
    }

    public static ApiServer startServer(JsonObject data) {
        ApiServer server = new ApiServer(data);
        server.start(8080);
        return server;
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Runs the app's own start, SplashAddActivty, and returns the MainScreen intent it made. */
    public static Intent appInfo() {
        open(SplashAddActivty.class, new Intent());
        Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = nextStarted()) != null);
        return main[0];
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the grid has an adapter with items, and returns the grid. */
    public static AdapterView<?> filledGrid(Activity activity, int id) {
        waitUntil(() -> {
            AdapterView<?> grid = activity.findViewById(id);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
        });
        return activity.findViewById(id);
    }

    /** Taps the tile at the position and returns the screen it started. */
    public static Intent tap(AdapterView<?> grid, int position) {
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.main_ly).performClick();
        return nextStarted();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
