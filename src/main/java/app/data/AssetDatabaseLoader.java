/*
 * Prepares reading a bundled asset into a database file. At construction it stores the executor,
 * callback, asset name and target file, and picks an SDK-specific byte tag. openAsset opens the
 * asset as a stream and reports compressed assets through the callback. postResult delivers a
 * result code and payload to the callback on the executor.
 */
package app.data;
import app.catalog.ApiRequest;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetDatabaseLoader {
    public final byte[] versionBytes;
    public final Executor executor;
    public boolean compressed;
    public final String assetFile;
    public final LoadCallback callback;
    public final File dbFile;
    public AssetChunk[] chunks;
    public byte[] contents;

    public AssetDatabaseLoader(AssetManager assetManager, Executor executor, LoadCallback callback, String assetFile, File dbFile) {
        this.compressed = false;
        this.executor = executor;
        this.callback = callback;
        this.assetFile = assetFile;
        this.dbFile = dbFile;
        // Below API 24 no tag is chosen and versionBytes stays null, so code reading it has to
        // allow for null.
        this.versionBytes = Build.VERSION.SDK_INT >= 24 ? AssetDatabaseLoader.getAssetHash() : null;
    }

    // Picks the byte tag that matches the running SDK level.
    private static byte[] getAssetHash() {
        // For example, API 25 shares the API 24 tag, API 29 uses the API 28 tag, and any level
        // from 31 up gets the API 31 tag.
        switch(Build.VERSION.SDK_INT) {
            case 24: 
            case 25: {
                return ApiRequest.bytesApi24;
            }
            case 26: {
                return ApiRequest.bytesApi26;
            }
            case 27: {
                return ApiRequest.bytesApi27;
            }
            case 28: 
            case 29: 
            case 30: {
                return ApiRequest.bytesApi28;
            }
            default: {
                return Build.VERSION.SDK_INT >= 31 ? ApiRequest.bytesApi31 : null;
            }
        }
    }

    public final FileInputStream openAsset(AssetManager assetManager, String name) throws IOException {
        FileInputStream stream;
        try {
            stream = assetManager.openFd(name).createInputStream();
        }
        catch(FileNotFoundException notFound) {
            String message = notFound.getMessage();
            // AssetManager.openFd cannot give a descriptor for an asset stored compressed and says
            // so in this exception's message. Any other missing asset returns null without calling
            // the callback.
            if(message != null && message.contains("compressed")) {
                this.callback.onCompressed();
            }

            stream = null;
        }

        return stream;
    }

    public final void postResult(int code, Serializable payload) {
        // Runs callback.onResult on the executor's thread, not the caller's.
        CallbackTask task = new CallbackTask(this, code, payload);
        this.executor.execute(task);
    }
}
