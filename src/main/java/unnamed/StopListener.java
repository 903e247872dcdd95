package unnamed;

/** The home screen's banner callbacks: a banner timer tick, and the fortune dialog's request to open the promo web view. */
public interface StopListener {
    void onBannerTick();

    void showFortuneDialog(int promoActiv);
}
