/*
 * Adapts DeviceInfo.a to ToIntFunction, casting each element to Display.Mode before the call.
 */
package unnamed;

import android.view.Display;

import com.yandex.runtime.device.internal.DeviceInfo;

import java.util.function.ToIntFunction;

public final class DisplayModeMapper implements ToIntFunction {

    @Override
    public final int applyAsInt(Object obj) {
        return DeviceInfo.a((Display.Mode) obj);
    }
}
