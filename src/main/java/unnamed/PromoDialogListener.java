package unnamed;

/**
 * The screen behind the fortune web view (PromoDialogFragment's promoCallback): DialogWebViewClient
 * dismisses the dialog and calls openPromocode for a "/profile/promocode" link and
 * openPersonalOffers for a "/profile/personal-offers" link. MainFragment and OrderProcessedFragment
 * (through LifecycleCallbacks) open the web view with themselves as the callback.
 */
public interface PromoDialogListener {
    void openPromocode();

    void openPersonalOffers();
}
