/*
 * Opens and closes android.os.Trace sections for a TraceRequest chain; begin and end must pair on
 * one thread with the same request.
 */
package unnamed;

import android.os.Trace;

import java.util.concurrent.atomic.AtomicReference;

public abstract class TraceUtils {
    public static NonNullProvider tracer;

    public static void beginTrace(TraceRequest request) {
        // For root A, child B and grandchild C on this thread, beginTrace(C) opens A.sectionName,
        // A.name, B.name, C.name in that order.
        if (!isOffThread(request) && request.parent != null) {
            beginTrace(request.parent);
            beginSection(request);
            return;
        }
        Trace.beginSection(request.sectionName);
        beginSection(request);
    }

    public static void endTrace(TraceRequest request) {
        // Closes one section per same-thread link, then two for the root, matching beginTrace.
        if (!isOffThread(request) && request.parent != null) {
            Trace.endSection();
            endTrace(request.parent);
            return;
        }
        Trace.endSection();
        Trace.endSection();
    }

    public static boolean isOffThread(TraceRequest request) {
        return request.thread != Thread.currentThread();
    }

    public static void beginSection(TraceRequest request) {
        String name = request.name;
        AtomicReference config = TraceConfig.current;
        // Trace section names are limited to 127 characters.
        Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    }
}
