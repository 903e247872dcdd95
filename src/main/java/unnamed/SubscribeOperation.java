/*
 * Operation that takes the latest image from its source as the handle. On subscribe it runs a
 * ResumeTask when the handle's future completes, using the executor from
 * DirectExecutor.instance(). clear does nothing.
 */
package unnamed;

public final class SubscribeOperation extends HandleOperation {
    @Override
    public final OperationHandle obtainHandle(HandleSource source) {
        return source.getLatestImage();
    }

    @Override
    public final void subscribe(OperationHandle handle) {
        ListenableResult result = futureFor(handle);
        ObjectWrapper wrapper = new ObjectWrapper(handle);
        DirectExecutor executor = DirectExecutor.instance();
        result.addListener(new ResumeTask(result, 0, wrapper), executor);
    }

    @Override
    public final void clear() {
    }
}
