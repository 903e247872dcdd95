package unnamed;

/** Work that the order screen (OrderProcessedFragment) posts to its root view while it is added. */
public interface LifecycleCallbacks {
    void postRootUpdate();

    void postRootRefresh();
}
