package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** After a failed connection check, the main screen opens the no-network screen while offline. */
@RunWith(RobolectricTestRunner.class)
public class NoNetworkTest {

    @Test
    public void offlineMainScreenOpensNoNetworkScreen() {
        StubServer.shared();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity.needsWifiCheck = true;
        // a later run: the first run chose the city
        app.helpers.AppUtilsKt.markFirstRunDone(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WiFiActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
