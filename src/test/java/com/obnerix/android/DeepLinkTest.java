package com.obnerix.android;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.AppUtilsKt;
import unnamed.AccountFragment;

import server.StubServer;

/** Job 46: a shop link opens its screen inside the main activity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void profileLinkOpensTheAccount() throws Exception {
        StubServer.shared();
        // a later run: the first run chose the city
        AppUtilsKt.markFirstRunDone(RuntimeEnvironment.getApplication());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/profile"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment);
    }
}
