package app.product;

/**
 * Owner of the product screen's lens sphere chips (the chips adapter holds it as its callback):
 * the chosen sphere is kept in ProductFragment.sphere.
 */
public final class SphereListHost {
    public final ProductFragment fragment;

    public SphereListHost(ProductFragment fragment) {
        this.fragment = fragment;
    }
}
