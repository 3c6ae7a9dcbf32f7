package com.telderix.cricket.tv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import java.util.function.BooleanSupplier;

/**
 * Runs the stand-in API server on the port the app's Constant names, and waits for the app's
 * network answers, which Volley hands to the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static ApiServer startServer() {
        ApiServer server = new ApiServer(ApiServer.loadData());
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
}
