package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.huawei.hms.aaid.HmsInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import unnamed.MainHost;

/** Job 47: a signed-in user's start fetches the device's push token and registers it with the server; no request goes out with a token never fetched. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void startRegistersTheTokenForTheUser() {
        StubServer server = StubServer.shared();
        server.state.users.get("dGVzdC11c2VyLXRva2Vu").remove("deviceToken");
        MainHost.signIn();
        MainActivity main = MainHost.start();
        MainHost.settle(() -> server.state.users.get("dGVzdC11c2VyLXRva2Vu").has("deviceToken"));
        assertFalse(server.log.toString(), server.log.toString().contains("deviceToken=null"));
        assertEquals(MainHost.describe(main), HmsInstanceId.token,
                server.state.users.get("dGVzdC11c2VyLXRva2Vu").get("deviceToken").getAsString());
    }
}
