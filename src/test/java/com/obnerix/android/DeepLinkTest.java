package com.obnerix.android;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountFragment;

import server.StubServer;

/** A shop link opens its screen inside the main activity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void profileLinkOpensTheAccount() throws Exception {
        StubServer.shared();
        MainActivity main = unnamed.MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/profile")));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment);
    }
}
