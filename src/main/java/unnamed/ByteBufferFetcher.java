/*
 * Hands a fetch result to an OutcomeCallback, picked by the kind code given at construction. For
 * kind 0, data must be a File, and its contents are read into a ByteBuffer through
 * FileBytes.fromFile. Any other kind passes data to onSuccess as it is. getTargetClass follows the
 * same split: ByteBuffer for kind 0, otherwise the runtime class of data.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements TaskHandle {
    public final int kind;
    public final Object data;

    public ByteBufferFetcher(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    private void reset() {
    }

    private void release() {
    }

    private void pause() {
    }

    private void resume() {
    }

    @Override
    public final Class getTargetClass() {
        switch (kind) {
            case 0: return ByteBuffer.class;
        }
        return data.getClass();
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void execute() {
    }

    @Override
    public final void attach(TaskContext context, OutcomeCallback callback) {
        // A read failure is logged at debug level (3) only when that tag is loggable, and it
        // always reaches onFailure.
        switch (kind) {
            case 0:
                try {
                    callback.onSuccess(FileBytes.fromFile((File) data));
                    return;
                } catch (IOException e) {
                    boolean isLoggable = Log.isLoggable("ByteBufferFileLoader", 3);
                    if (isLoggable) {
                        Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                    }
                    callback.onFailure(e);
                    return;
                }
        }
        callback.onSuccess(data);
    }


    @Override
    public final int getPriority() {
        // Every kind reports priority 1.
        switch (kind) {
            case 0: return 1;
        }
        return 1;
    }
}
