package items;

import android.widget.ImageView;

/**
 * Favourite state of one product card: ProductFragment fills it, FavoriteClickListener reads it to
 * add or remove the product on the server, and the icon shows the state.
 */
public final class ItemHolder {
    public final int kind;
    public Object activity;
    public Object context;
    public Object productId;
    public ImageView imageView;
    public boolean favorite;

    public ItemHolder(int kind) {
        this.kind = kind;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
