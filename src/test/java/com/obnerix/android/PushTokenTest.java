package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.aaid.HmsInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.helpers.AppUtils;
import unnamed.PrefsHelper;
import server.StubServer;

/** Job 47: a signed-in user's push token is fetched and registered with the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void tokenIsRegisteredForTheUser() throws Exception {
        StubServer server = StubServer.shared();
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrefsHelper.getPreferences(activity).edit().putString("tokenId", "dGVzdC11c2VyLXRva2Vu").commit();
        AppUtils.refreshPushToken(activity, "test", true);
        for (int i = 0; i < 200 && !server.state.users.get("dGVzdC11c2VyLXRva2Vu").has("deviceToken"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(HmsInstanceId.token,
                server.state.users.get("dGVzdC11c2VyLXRva2Vu").get("deviceToken").getAsString());
    }
}
