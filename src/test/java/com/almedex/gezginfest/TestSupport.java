package com.almedex.gezginfest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.util.ClientSettings;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;
import stub.server.StubState;

/**
 * Starts the server stand-in with fresh seed data for a test, points the app at it, clears the
 * app's static caches, and runs the main looper while the app waits for the server.
 */
public final class TestSupport {

    private static StubServer server;

    private TestSupport() {
    }

    public static StubServer startServer() {
        stopServer();
        try {
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty("gezginfest.baseUrl", server.getBaseUrl());
        clearStatics(UserDefault.class, "userDefault", "sharedPreferences", "token", "userId", "mBranchModel");
        clearStatics(ClientSettings.class, "instance");
        // ButterKnife turns taps back on through the main looper, which an ended test drops.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return server;
    }

    /** Stores a token the server issued for the seeded user and its id, as LoginActivity does. */
    public static StubState.User logIn() {
        StubState state = server.getState();
        String token = state.login("+905321234567", "gezgin123").get("token").getAsString();
        UserDefault.getInstance().setToken(token);
        StubState.User user = state.userForToken(token);
        UserDefault.getInstance().setUserId(String.valueOf(user.id));
        return user;
    }

    public static StubServer server() {
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the next activity the app starts and brings it up as the system would. */
    public static Activity next(Class<? extends Activity> expected) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (expected != null && !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void clearStatics(Class<?> type, String... names) {
        try {
            for (String name : names) {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
