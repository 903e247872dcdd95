package com.obnerix.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import unnamed.AccountFragment;
import unnamed.AppConstants;
import unnamed.MainHost;

/** The games link and the account's merch row open their pages in the web view dialog for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ModalWebViewDialogTest {

    @Test
    public void gamesLinkOpensGamesPageInWebView() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/igroteka")));
        MainHost.settle(() -> dialog(activity) instanceof ModalWebViewDialog && ((ModalWebViewDialog) dialog(activity)).webView != null);

        assertTrue(MainHost.describe(activity), dialog(activity) instanceof ModalWebViewDialog);
        assertTrue(StubServer.shared().log.toString(), StubServer.shared().log.toString().contains("GET /v2/igroteka/banner"));
        assertEquals("https://games.shop.example/igroteka?token=dGVzdC11c2VyLXRva2Vu",
                shadowOf(((ModalWebViewDialog) dialog(activity)).webView).getLastLoadedUrl());
    }

    @Test
    public void gamesLinkAsksSignedOutUserToSignInFirst() {
        StubServer.shared();
        AppConstants.authorized = false;
        MainActivity activity = MainHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/igroteka")));

        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && !AuthActivity.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull("the sign-in screen is opened", started);
        assertTrue(started.getBooleanExtra("igroteka_auth", false));
        // No games page is asked for before the user has signed in.
        assertFalse(StubServer.shared().log.toString(), StubServer.shared().log.toString().contains("/v2/igroteka"));
        assertNull(dialog(activity));
    }

    @Test
    public void accountMerchRowOpensMerchPageInWebView() {
        StubServer.shared();
        MainHost.signIn();
        MainActivity activity = MainHost.start();
        MainHost.tap(activity.findViewById(R.id.navigation_account));
        View content = activity.findViewById(R.id.content_wrapper);
        MainHost.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) instanceof AccountFragment
                && MainHost.texts(content).contains("Мерч аптеки"));

        MainHost.click(content, "Мерч аптеки");
        MainHost.settle(() -> merch(activity) instanceof ModalWebViewDialog && ((ModalWebViewDialog) merch(activity)).webView != null);

        assertTrue(MainHost.describe(activity), merch(activity) instanceof ModalWebViewDialog);
        assertEquals("https://merch.pharmacy.example/shop", shadowOf(((ModalWebViewDialog) merch(activity)).webView).getLastLoadedUrl());
        // The merch page talks to the app through its "merch" bridge.
        assertNotNull(shadowOf(((ModalWebViewDialog) merch(activity)).webView).getJavascriptInterface("merch"));
    }

    private static Fragment merch(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("MerchWebViewDialog");
    }

    private static Fragment dialog(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("Igroteka Web View Dialog");
    }
}
