/*
 * Delayed task bound to a context, with InputStream as its type argument when condition is 1 and
 * ParcelFileDescriptor for any other value.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class StreamLoader extends DelayedTask {

    public StreamLoader(int condition, final Context context) {
        super(context, condition == 1
                ? InputStream.class : ParcelFileDescriptor.class);
    }

}
