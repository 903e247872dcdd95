package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.huawei.hms.aaid.HmsInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import unnamed.MainHost;

/** No request goes out with a push token never fetched; a signed-in user's start fetches the device's token and registers it with the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void noUnfetchedTokenIsSentAndASignedInStartRegistersIt() {
        StubServer server = StubServer.shared();
        server.state.users.get("dGVzdC11c2VyLXRva2Vu").remove("deviceToken");
        // signed out, the start fetches no token, and its requests carry none
        MainHost.start();
        assertFalse(server.log.toString(), server.log.toString().contains("deviceToken=null"));
        MainHost.signIn();
        MainActivity main = MainHost.start();
        MainHost.settle(() -> server.state.users.get("dGVzdC11c2VyLXRva2Vu").has("deviceToken") && MainHost.answered());
        assertEquals(MainHost.describe(main), HmsInstanceId.token,
                server.state.users.get("dGVzdC11c2VyLXRva2Vu").get("deviceToken").getAsString());
    }
}
