package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A silent push reaches the receiver that the manifest registers, which logs its payload. */
@RunWith(RobolectricTestRunner.class)
public class SilentPushReceiverTest {

    @Test
    public void silentPushPayloadIsLogged() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.obnerix.android.action.ymp.SILENT_PUSH_RECEIVE")
                .setPackage(app.getPackageName()).putExtra(".extra.payload", "{\"id\":5}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Silent push received Firebase {\"id\":5}", ShadowLog.getLogsForTag("PushReciever").get(0).msg);
    }
}
