/*
 * Wraps the given block in a BufferedBlockFlow that suspends on overflow and runs with the empty
 * context.
 */
package unnamed;

public abstract class FlowUtils {

    public static final BufferedBlockFlow suspendFlow(InvocableFunction block) {
        return new BufferedBlockFlow(block, EmptyContext.INSTANCE, -2, OverflowMode.SUSPEND);
    }

}
