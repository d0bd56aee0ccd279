package com.calsafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calsafen.common.application.LeXunApplication;
import com.calsafen.common.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.BackendServer;
import stubserver.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs once per JVM, the portal address the app names
 * is brought to it through the JVM's proxy settings (its certificate trusted), and each test starts on
 * fresh storage.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    private static final String PORT = "stubserver.port";
    private static BackendServer server;

    /** The stand-in's base address, with a trailing slash. */
    protected static String base() {
        synchronized (System.class) {
            if (System.getProperty(PORT) == null) {
                try {
                    server = BackendServer.start(0);
                    System.setProperty(PORT, String.valueOf(server.port()));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", System.getProperty(PORT));
                System.setProperty("https.proxyHost", "127.0.0.1");
                System.setProperty("https.proxyPort", String.valueOf(server.tunnelPort()));
                System.setProperty("javax.net.ssl.trustStore", server.keyStore.getPath());
                System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.PASSWORD);
            }
        }
        return "http://127.0.0.1:" + System.getProperty(PORT) + "/";
    }

    /** The stand-in's store, for a test that needs a state no screen can make. */
    protected static Store store() {
        base();
        return server.store;
    }

    @Before
    public void startStandIn() {
        base();
    }

    protected static LeXunApplication app() {
        return (LeXunApplication) RuntimeEnvironment.getApplication();
    }

    /** Chooses the first school's server, as the login screen's list does. */
    protected static void chooseServer() {
        SpUtils.setString(app(), "serviceIot", base());
        SpUtils.setString(app(), "serviceName", "示范学院");
        SpUtils.setBoolean(app(), "first_open", true);
    }

    /**
     * Logs in at the stand-in and stores what LoginActivity stores, then restarts the app's state
     * from storage as a new process would. Returns the login answer's user.
     */
    protected static JsonObject loginAs(String account) {
        chooseServer();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(base() + "web/login")
                .post(new FormBody.Builder().add("account", account).add("password", "123456").build()).build()).execute()) {
            JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            JsonObject user = data.getAsJsonObject("user");
            SpUtils.setString(app(), "userId", user.get("id").getAsString());
            SpUtils.setString(app(), "userName", user.get("name").getAsString());
            SpUtils.setString(app(), "schoolId", user.get("schoolId").getAsString());
            SpUtils.setString(app(), "sessionId", data.get("SESSION").getAsString());
            SpUtils.setString(app(), "phone", user.get("mobile").getAsString());
            SpUtils.setInt(app(), "usertype", user.get("userType").getAsInt());
            SpUtils.setString(app(), "headImage", user.get("image").getAsString());
            SpUtils.setString(app(), "name", account);
            SpUtils.setString(app(), "psd", "123456");
            app().onCreate();
            return user;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, with its clock going on as real time does, until the condition holds
     * (answers arrive from OkHttp's threads).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Lets the looper and real time run on for a while (answers that must not change anything). */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the activity to start another screen and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the activity to start another screen and returns that screen's class name. */
    protected static String nextScreen(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }
}
