package ru.rustore.sdk.appupdate.model;

/**
 * Stand-in for the RuStore update SDK's AppUpdateInfo (RuStore isn't served; an app store is not
 * rebuilt): whether an update is waiting (2) or not (1), and its version code.
 */
public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private final int updateAvailability;
    private final int availableVersionCode;

    public AppUpdateInfo(int updateAvailability, int availableVersionCode) {
        this.updateAvailability = updateAvailability;
        this.availableVersionCode = availableVersionCode;
    }

    public int getUpdateAvailability() {
        return updateAvailability;
    }

    public int getAvailableVersionCode() {
        return availableVersionCode;
    }
}
