/*
 * Feeds camera frames into analysis. It reads each frame from the reader's output, starts
 * analyzing it, and attaches a callback whose adapter holds the submitted frame; reset does
 * nothing.
 */
package app.core;

import async.PendingResult;
import camera.FrameReader;
import exec.InlineExecutor;
import futures.CallbackRunner;
import util.ExecutorProvider;

public final class FrameTaskRunner extends AbstractFrameAnalyzer {
    @Override
    public final Frame getFrame(FrameReader imageProxy) {
        return imageProxy.getOutputFrame();
    }

    @Override
    public final void submitFrame(Frame request) {
        PendingResult listener = analyzeFrame(request);

        // Type 0 makes the adapter's onSuccess ignore the analysis result.
        MultiAdapter error = new MultiAdapter(0, request);
        InlineExecutor executor = ExecutorProvider.direct();
        listener.addListener(new CallbackRunner(listener, 0, error), executor);
    }

    @Override
    public final void onReset() {
    }
}
