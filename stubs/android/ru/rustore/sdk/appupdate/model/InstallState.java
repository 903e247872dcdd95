package ru.rustore.sdk.appupdate.model;

import android.os.Bundle;

/**
 * Stand-in for the RuStore update SDK's InstallState (RuStore isn't served): the install status of
 * an update, read from the SDK's install-state broadcast extras.
 */
public final class InstallState {
    public static final Companion Companion = new Companion();

    private final int installStatus;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    public InstallState(int installStatus, long bytesDownloaded, long totalBytesToDownload) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public int getInstallStatus() {
        return installStatus;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof InstallState)) return false;
        InstallState o = (InstallState) other;
        return installStatus == o.installStatus && bytesDownloaded == o.bytesDownloaded
                && totalBytesToDownload == o.totalBytesToDownload;
    }

    @Override
    public int hashCode() {
        return (int) (installStatus * 31 + bytesDownloaded * 17 + totalBytesToDownload);
    }

    /** Reads a state from broadcast extras (the SDK's internal factory, as the app calls it). */
    public static final class Companion {
        public InstallState of$sdk_public_appupdate_release(Bundle extras) {
            if (!extras.containsKey("installStatus")) return null;
            return new InstallState(extras.getInt("installStatus"), extras.getLong("bytesDownloaded"),
                    extras.getLong("totalBytesToDownload"));
        }
    }
}
