package unnamed;

/**
 * The order screen's (OrderProcessedFragment) fortune callback: the fortune banner's button asks
 * it to open the fortune web view at the given promo index, as StopListener.showFortuneDialog does
 * for the home screen. The web view (PromoDialogFragment) takes the screen as its PromoHost.
 */
public interface OrderCallbacks extends PromoHost {
    void openFortuneWebView(int index);
}
