package unnamed;

import app.model.Product;

/** The actions of an offer row: open it, show it in the carousel, share it. */
public interface OfferItemListener {
    void openProductFragment(Product product);

    void showCarouselItem(Product product, int position);

    void onOfferShare(Product offer);
}
