/*
 * ErrorCode subclass built from a camera id and a Size, whose default config is always the shared
 * ConfigDefaults.instance.
 */
package unnamed;

import android.util.Size;

public final class SizedUseCaseConfig extends ErrorCode {
    @Override
    public final TaskOwner getDefaultConfig() {
      return ConfigDefaults.instance;
    }

    public SizedUseCaseConfig(int cameraId, Size size) {
        super(cameraId, size);
    }
}
