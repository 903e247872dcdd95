package app.cart;

import app.catalog.ContentFragment;
import app.catalog.ImageFragment;
import app.catalog.SimpleImageFragment;

public final class ProductPagerAdapter extends V0.X_2 {
    public final int pageCount = 3;

    public ProductPagerAdapter(V0.T_2 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int c() {
        // pageCount is always 3, so the fallback never applies.
        return this.pageCount > 0 ? this.pageCount : 3;
    }

    @Override
    public final int d(Object object) {
        x8.g_2.g(object, "object");
        return -2;
    }

    @Override
    public final V0.w_2 l(int position) {
        // Positions outside 0 to 2 also get a ContentFragment.
        V0.w_2 fragment = new ContentFragment();
        switch (position) {
            case 0:
                fragment = new ContentFragment();
                break;
            case 1:
                fragment = new ImageFragment();
                break;
            case 2:
                fragment = new SimpleImageFragment();
                break;
        }
        return fragment;
    }

}
