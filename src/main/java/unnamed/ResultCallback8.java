/*
 * Callback interface whose single abstract method is deliver, so a lambda can implement it. Every
 * other method has a default that returns a fixed or empty result or does nothing.
 */
package unnamed;

public interface ResultCallback8 {
    default PendingTask getDefault() {
        final Wrapper instance = Wrapper.INSTANCE;

        // A null instance yields the shared EMPTY task; otherwise a new completed task wraps the
        // instance.
        if (instance == null) {
            return CompletedTask.EMPTY;
        } else {
            return new CompletedTask(instance);
        }
    }

    default void setState(final int state) {
    }

    default PendingTask getEmpty() {
        return Placeholders.EMPTY;
    }

    default PendingTask getDisabled() {
        return new CompletedTask(Boolean.FALSE);
    }

    default TypeRangeIndex getOption(final int id, final CameraInfo credential) {
        return TypeRangeIndex.EMPTY;
    }

    default boolean isEnabled() {
        return true;
    }

    default void reset() {
    }

    /**
     * The extra arguments are dropped, and only the event reaches deliver.
     */
    default void deliverWithMetadata(Event bundle, ErrorCallback outputConfiguration, boolean streamUseCase) {
        deliver(bundle);
    }

    default ListProvider getStatus(int startNode, CameraInfo channel) {
        return ListProvider.EMPTY;
    }

    void deliver(Event brands);
}
