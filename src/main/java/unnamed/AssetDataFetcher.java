/*
 * Opens one asset by path and reports it to a callback: kind 0 yields an AssetFileDescriptor, any
 * other kind an InputStream. attach opens the asset, keeps it in data and calls onSuccess, or logs
 * at debug level when that tag allows it and calls onFailure with the IOException. execute later
 * closes whatever attach kept, and cancel does nothing.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class AssetDataFetcher implements TaskHandle {
    private final String TAG = "AssetPathFetcher";
    public final AssetManager assets;
    public final String assetPath;
    public Object data;
    public final int kind;

    @Override
    public Class getTargetClass() {
        // Must agree with the kind switches in attach and execute, since execute casts data by the
        // same rule.
        switch (kind) {
            case 0 -> {
                return AssetFileDescriptor.class;
            }
            default -> {
                return InputStream.class;
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void execute() {
        // data stays null until attach opens the asset, so there is nothing to close before then;
        // an IOException while closing is swallowed.
        Object current = this.data;
        if (current == null)
            return;

        try {
            switch (kind) {
                case 0 -> {
                    ((AssetFileDescriptor) current).close();
                }
                default -> {
                    ((InputStream) current).close();
                }
            }

        } catch (IOException ignore) {
        }
    }

    @Override
    public void attach(
            TaskContext context,
            OutcomeCallback callback
    ) {
        try {
            switch (kind) {
                case 0 -> this.data =
                        this.assets.openFd(this.assetPath);

                default -> this.data =
                        this.assets.open(this.assetPath);
            }

            // The opened object is still held in data after the callback, which is what lets
            // execute close it.
            callback.onSuccess(data);
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(
                    TAG,
                    "Failed to load data from asset manager",
                    e
                );
            }
            callback.onFailure(e);
        }
    }

    @Override
    public int getPriority() {
        return 1;
    }

    public AssetDataFetcher(AssetManager assets, String assetPath, int kind) {
        this.kind = kind;
        this.assets = assets;
        this.assetPath = assetPath;
    }
}
