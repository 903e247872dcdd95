package unnamed;

import kotlin.Unit;
public abstract class CoroutineResults {

    // Tries an immediate send first and only blocks the calling thread when that attempt fails.
    public static final Object awaitResult(ChannelSender sender, Object element) {
        // A successful immediate send returns Unit without blocking the calling thread.
        Object result = sender.trySend(element);
        if (!(result instanceof FailedResult)) {
            return Unit.INSTANCE;
        }
        SendBlock block = new SendBlock(sender, element, null, 4);
        // Only reached after trySend failed; the outcome is taken from the holder field.
        return ((ChannelResultBox) BlockingRunnerKt.runBlocking(EmptyContext.INSTANCE, block)).holder;
    }
}
