package unnamed;

/**
 * Blocking entry point that runs a block and returns its result synchronously.
 */
public abstract class BlockingBridge {
    /**
     * Clears the calling thread's interrupt status, then runs {@code block}
     * and blocks the calling thread until it produces a result.
     *
     * @param block the block to execute
     * @return the value produced by {@code block}
     */
    public static final Object runBlocking(InvocableFunction block) {
        // The returned flag is discarded, so an earlier interrupt on this thread is lost rather
        // than reported to the caller.
        Thread.interrupted();
        BlockTask wrappedBlock = new BlockTask(block, null, 9);
        return Coroutines.runBlocking(DefaultContext.INSTANCE, wrappedBlock);
    }
}
