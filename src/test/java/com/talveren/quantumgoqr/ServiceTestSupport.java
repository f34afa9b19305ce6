package com.talveren.quantumgoqr;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.talveren.quantumgoqr.Custom.GlobalState;
import com.talveren.quantumgoqr.Model.Token;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.PrintOrderService;

/**
 * Base of the tests that talk to the service: starts the print-order stand-in on a free port for
 * each test class, points the app at it, and waits for its replies.
 */
abstract class ServiceTestSupport {
    static PrintOrderService service;

    @BeforeClass
    public static void startService() throws Exception {
        service = new PrintOrderService(0, "stubs/data.json", 3600);
        System.setProperty("service.main.url", "http://localhost:" + service.port() + "/api/");
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    /** Stores a token from the stand-in as a login would, living for the given seconds. */
    static void logIn(long seconds) {
        JsonObject json = service.issue("demo_user", seconds);
        GlobalState.singleton.setToken(new Token(json.get("ExpiresIn").getAsString(), json.get("Token").getAsString(),
                json.get("ExpiresInUtc").getAsString(), json.get("IssuedInUtc").getAsString(), json.get("RefreshToken").getAsString()), true);
    }

    /** Drives the paused main looper until the condition holds or ten seconds pass. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
