package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.helpers.AppUtilsKt;
import server.StubServer;
import unnamed.MainFragment;
import unnamed.PrefsHelper;

/** The main screen starts with its session checks against the server (the token check saves the profile) and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static void waitFor(StubServer server, String path) throws InterruptedException {
        until(() -> server.log.toString().contains(path));
    }

    /** Runs the main looper (the server answering meanwhile) until the condition holds, 5 s at most. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startUpChecksAndHomeScreen() throws Exception {
        StubServer server = StubServer.shared();
        // a later run of a signed-in user: the first run chose the city
        unnamed.MainHost.signIn();
        MainActivity main = unnamed.MainHost.start();
        assertTrue(server.log.toString().contains("GET /v2/delivery/check?townId=10"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof MainFragment);
        assertEquals(5, main.getBinding().bottomNavigation.getMenu().size());
        // the token check's answer is the user's profile, which the start saves
        assertEquals(server.seed("users").get(0).getAsJsonObject().get("phone").getAsString(), AppUtilsKt.getUserName(main));
    }

    @Test
    public void savedPharmacyIsKeptWhileItExistsAndDroppedOtherwise() throws Exception {
        StubServer server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        AppUtilsKt.markFirstRunDone(app);
        app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putInt("cityIntId", 10).commit();
        PrefsHelper.getPreferences(app).edit().putString("drugstore_id", "100").commit();
        int before = server.log.size();
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> server.log.stream().skip(before).toList().toString().contains("drugstoreId=100") && unnamed.MainHost.answered());
        assertEquals("100", PrefsHelper.getPreferences(app).getString("drugstore_id", null));

        PrefsHelper.getPreferences(app).edit().putString("drugstore_id", "999").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> "".equals(PrefsHelper.getPreferences(app).getString("drugstore_id", null)) && unnamed.MainHost.answered());
        assertEquals("", PrefsHelper.getPreferences(app).getString("drugstore_id", null));
    }
}
