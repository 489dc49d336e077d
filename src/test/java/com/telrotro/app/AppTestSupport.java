package com.telrotro.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrotro.stubserver.ApiServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.time.Duration;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What the app's tests share: the replacement server, waiting for the app, and its API. */
public final class AppTestSupport {
    /** The port of the manifest's api_base_url setting. */
    public static final int PORT = 18080;
    private static final Random RANDOM = new Random();
    /**
     * A request that waits longer than 10 seconds for data fails instead of hanging the test.
     */
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();

    private AppTestSupport() {
    }

    /**
     * The API server; while another test run on this machine holds its port, the first start waits
     * for the port (up to ten minutes).
     */
    public static ApiServer server() {
        // 600_000 ms is ten minutes.
        long end = System.currentTimeMillis() + 600_000;
        while (true) {
            try {
                // Returns as soon as the port binds; only a busy port is retried, every 2 seconds.
                return ApiServer.start(PORT);
            } catch (BindException e) {
                // Once the ten minutes are up, a busy port fails the test.
                if (System.currentTimeMillis() > end) throw new IllegalStateException(e);
            } catch (Exception e) {
                // Any other start failure fails the test at once.
                throw new IllegalStateException(e);
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    public static void waitUntil(BooleanSupplier condition) {
        // The condition gets 10 seconds of real time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Moves the main looper's clock on by 10 ms, then sleeps 15 ms of real time so
            // background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs whatever the final step posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as a user makes it, after the debounce interval of the previous one. */
    public static void click(View view) {
        // Moves the clock on by one second so that a debounce does not drop this tap as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Runs the action and returns the text of the toast it shows, waiting for it. */
    public static String toastAfter(Runnable action) {
        // Cleared first so that an older toast cannot end the wait.
        ShadowToast.reset();
        action.run();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the app started, waiting for it. */
    public static Intent nextStarted() {
        ShyApplication app = (ShyApplication) RuntimeEnvironment.getApplication();
        // Peeking leaves the intent in place; getNextStartedActivity then takes it off the queue.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** ARouter keeps its first application; each test's application routes again after this. */
    public static void resetRouter() {
        // ARouter allows destroy only in debug mode.
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // The test opened no screen that routes.
        }
    }

    /** A phone number no test has used. */
    public static String newPhone() {
        // Gives "13" followed by nine zero-padded digits, 11 digits in all; 42 gives
        // "13000000042".
        return "13" + String.format("%09d", RANDOM.nextInt(1_000_000_000));
    }

    /** Posts to the replacement server's API and returns the envelope. */
    public static JsonObject post(String path, Map<String, String> body) throws Exception {
        // Makes sure the server is running before the request.
        server();
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + PORT + "/" + path)
                .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json")))
                .build();
        try (Response response = HTTP.newCall(request).execute()) {
            // The body must be a JSON object; any other text makes Gson throw.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }
}
