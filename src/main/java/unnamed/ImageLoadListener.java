package unnamed;

import android.view.View;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageLoadListener implements RequestListener {
    public final android.widget.ImageView imageView;
    public final int mode;

    public ImageLoadListener(ShapeableImageView shapeableImageView, int i) {
        this.mode = i;
        this.imageView = shapeableImageView;
    }

    /** The product screen's brand logo (kind 5): shown once loaded, hidden when the load fails. */
    public ImageLoadListener(int i, android.widget.ImageView imageView) {
        this.mode = i;
        this.imageView = imageView;
    }

    /** A promocode row's icon (ListAdapter, kind 6): shown once loaded, hidden when the load fails. */
    public ImageLoadListener(int i, PromocodeViewHolder holder) {
        this(i, (android.widget.ImageView) holder.icon);
    }

    /** BrandzoneFragment's banners: kind 0 the top banner, 1 the bottom one. */
    public ImageLoadListener(androidx.fragment.app.Fragment fragment, int i) {
        this((ShapeableImageView) fragment.requireView().findViewById(i == 0 ? com.obnerix.android.R.id.brandzone_top_banner : com.obnerix.android.R.id.brandzone_bottom_banner), i);
    }

    /**
     * A drugstore card's picture (DrugstoreAdapter, kind 7): shown once loaded; when the load fails,
     * the card shows the drugstore's photo list instead, or no picture block when it has none.
     */
    public ImageLoadListener(ProductSectionViewHolder holder, ClickItem item) {
        this.mode = 7;
        this.imageView = holder.image;
        this.cardHolder = holder;
        this.cardItem = item;
    }

    public ProductSectionViewHolder cardHolder;
    public ClickItem cardItem;

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        switch (mode) {
            case 0:
                // getClass throws NullPointerException when exception is null.
                exception.getClass();
                // 8 is View.GONE, so the failed image also takes no layout space.
                imageView.setVisibility(8);
                return false;
            case 7:
                imageView.setVisibility(View.GONE);
                if (cardItem.photos.isEmpty()) {
                    cardHolder.imageWrapper.setVisibility(View.GONE);
                } else {
                    cardHolder.photosAdapter.items = cardItem.photos;
                    cardHolder.photosAdapter.notifyDataSetChanged();
                    cardHolder.photosList.setVisibility(View.VISIBLE);
                }
                return false;
            default:
                exception.getClass();
                imageView.setVisibility(8);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target obj2, DataSource i, boolean isFirstResource) {
        switch (mode) {
            case 0:
                obj2.getClass();
                // throw null raises NullPointerException, so a null data source is rejected.
                if (i == null) {
                    throw null;
                }
                // 0 is View.VISIBLE.
                imageView.setVisibility(0);
                return false;
            default:
                obj2.getClass();
                if (i == null) {
                    throw null;
                }
                imageView.setVisibility(0);
                return false;
        }
    }
}
