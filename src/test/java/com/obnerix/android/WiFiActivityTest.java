package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The no-network screen finds its three views from res/ through the numeric ids that the code uses. */
@RunWith(RobolectricTestRunner.class)
public class WiFiActivityTest {

    @Test
    public void showsTheNoNetworkLayout() {
        org.robolectric.android.controller.ActivityController<WiFiActivity> screen = Robolectric.buildActivity(WiFiActivity.class).setup();
        WiFiActivity activity = screen.get();
        TextView title = activity.findViewById(R.id.wifi_title);
        assertEquals(activity.getString(R.string.wifi_title), title.getText().toString());
        assertNotNull(activity.findViewById(R.id.wifi_image));
        assertNotNull(activity.findViewById(R.id.wifi_text));
        // Closed, as the user leaves it: the main screen may open it again (NoNetworkTest).
        screen.destroy();
    }
}
