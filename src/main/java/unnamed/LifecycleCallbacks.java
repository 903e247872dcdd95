package unnamed;

/**
 * Work that the order screen (OrderProcessedFragment) posts to its root view while it is added:
 * the fortune web view's two links (PromoDialogListener), in that order.
 */
public interface LifecycleCallbacks extends PromoDialogListener {
    void postRootUpdate();

    void postRootRefresh();

    @Override
    default void openPromocode() {
        postRootUpdate();
    }

    @Override
    default void openPersonalOffers() {
        postRootRefresh();
    }
}
