package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.AppUtilsKt;
import server.StubServer;
import unnamed.MainHost;

/** The launcher checks the app's version with the server, then opens the onboarding or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static Intent nextActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void firstRunThanksAndOpensOnboarding() throws Exception {
        StubServer.shared();
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(StartActivity.class.getName(), nextActivity().getComponent().getClassName());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Благодарим за установку нашего приложения!",
                shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText().toString());
    }

    @Test
    public void laterRunOpensMainScreen() throws Exception {
        StubServer.shared();
        AppUtilsKt.markFirstRunDone(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void outdatedVersionOpensUpdateScreen() throws Exception {
        JsonObject rules = StubServer.shared().seed.getAsJsonObject("versions");
        JsonObject saved = rules.deepCopy();
        rules.getAsJsonObject("3").addProperty("min", 300);
        rules.getAsJsonObject("4").addProperty("min", 300);
        try {
            Robolectric.buildActivity(Splash.class).setup();
            assertEquals(RefreshActivity.class.getName(), nextActivity().getComponent().getClassName());
            // its button sends the user to the store's page of the app
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
            RefreshActivity refresh = Robolectric.buildActivity(RefreshActivity.class).setup().get();
            MainHost.tap(refresh.findViewById(R.id.activity_app_restart_button));
            assertEquals("market://details?id=com.example.pharmacy", shadowOf(refresh).getNextStartedActivity().getDataString());
        } finally {
            rules.add("3", saved.get("3"));
            rules.add("4", saved.get("4"));
        }
    }

    @Test
    public void retryScreenRestartsTheStart() {
        // the screen that the version check's error handler opens
        RefreshCapActivity retry = Robolectric.buildActivity(RefreshCapActivity.class).setup().get();
        MainHost.tap(retry.findViewById(R.id.overlay_cell_data_v2_banner));
        assertEquals(Splash.class.getName(), shadowOf(retry).getNextStartedActivity().getComponent().getClassName());
    }
}
