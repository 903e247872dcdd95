/*
 * Gathers what asset loading needs: an executor for events, an error listener, a cache key and
 * directory, and a byte sequence chosen by the device's SDK level at construction. openAsset reads
 * an asset through its file descriptor, and dispatchEvent posts numbered events to the executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {
    public final AssetErrorListener errorHandler;
    public final Executor executor;
    public final String cacheKey;
    public final File cacheDir;
    public final byte[] keyBytes;
    public boolean closed = false;
    public byte[] buffer;
    public AssetEntry[] entries;

    public AssetLoader(final AssetManager am, final Executor executor, final AssetErrorListener errorHandler, final String cacheKey, final File cacheDir) {
        this.executor = executor;
        this.errorHandler = errorHandler;
        this.cacheKey = cacheKey;
        this.cacheDir = cacheDir;
        // byte sequence that matches the running SDK level, none below 26
        byte[] keyBytes;
        // Levels 31 and above share one sequence and 28 to 30 share another; any level below 26
        // leaves keyBytes null, so code that uses it must handle null.
        if (Build.VERSION.SDK_INT >= 31) {
            keyBytes = VersionBytes.sdk31;
        }
        else {
            switch (Build.VERSION.SDK_INT) {
                case 28:
                case 29:
                case 30: {
                    keyBytes = VersionBytes.sdk28;
                    break;
                }
                case 27: {
                    keyBytes = VersionBytes.sdk27;
                    break;
                }
                case 26: {
                    keyBytes = VersionBytes.sdk26;
                    break;
                }
                default: {
                    keyBytes = null;
                    break;
                }
            }
        }
        this.keyBytes = keyBytes;
    }

    public final FileInputStream openAsset(final AssetManager assetManager, final String s) throws IOException {
        try {
            // openFd only works for assets stored uncompressed, so a compressed asset surfaces
            // here as a FileNotFoundException.
            return assetManager.openFd(s).createInputStream();
        }
        catch (FileNotFoundException ex) {
            final String message = ex.getMessage();
            // The error listener only hears about failures whose message mentions compression, but
            // every FileNotFoundException yields null rather than an exception.
            if (message != null && message.contains("compressed")) {
                this.errorHandler.onCompressedAsset();
            }
            return null;
        }
    }

    /**
     * The task runs on the executor, not on the caller's thread.
     */
    public final void dispatchEvent(final int n, final Serializable obj) {
        this.executor.execute(new AssetEventTask(this, n, obj));
    }
}
