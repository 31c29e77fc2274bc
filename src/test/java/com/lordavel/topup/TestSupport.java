package com.lordavel.topup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * What the screen tests share: a local server where api.server points, the test's token saved where
 * the app reads it, and waiting for answers.
 */
public abstract class TestSupport {
    public static final String TOKEN = "test-token";
    protected MockWebServer server;

    @Before
    public void startServer() throws IOException {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("token", TOKEN).commit();
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), URI.create(System.getProperty("api.server")).getPort());
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    public static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }

    /** Runs the main looper, its clock included, until done holds; fails after a few seconds. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
