package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layouts fragment_auth_telegram and fragment_auth_max (a back link and the
 * phone), and of fragment_promo_page (the promo page's banners, categories and products). Each
 * constructor fills the fields of its layout; the other fields stay null.
 */
public final class AuthBinding {
    public final LinearLayoutCompat root;
    public final Button backButton;
    public final TextView phoneView;

    // The promo page's views (PromoPageFragment), under the names that the fragment reads and,
    // after the slash, the names that its answer handler (PromoPageCallback) reads.
    public RecyclerView categoriesRecycler, categoriesList;
    public AppCompatImageView firstImage, bannerImage1;
    public AppCompatImageView secondImage, bannerImage2;
    public CardView firstCard, bannerCard1;
    public CardView secondCard, bannerCard2;
    public NestedScrollView scrollView, contentScroll;
    public TextView firstText, messageText;
    public RecyclerView productsRecycler;
    public TextView secondText, categoriesTitle;

    public AuthBinding(LinearLayoutCompat root, Button backButton, TextView phoneView) {
        this.root = root;
        this.backButton = backButton;
        this.phoneView = phoneView;
    }

    public AuthBinding(LinearLayoutCompat root, RecyclerView categoriesRecycler, AppCompatImageView firstImage,
            AppCompatImageView secondImage, CardView firstCard, CardView secondCard, NestedScrollView scrollView,
            TextView firstText, RecyclerView productsRecycler, TextView secondText) {
        this.root = root;
        this.backButton = null;
        this.phoneView = null;
        this.categoriesRecycler = this.categoriesList = categoriesRecycler;
        this.firstImage = this.bannerImage1 = firstImage;
        this.secondImage = this.bannerImage2 = secondImage;
        this.firstCard = this.bannerCard1 = firstCard;
        this.secondCard = this.bannerCard2 = secondCard;
        this.scrollView = this.contentScroll = scrollView;
        this.firstText = this.messageText = firstText;
        this.productsRecycler = productsRecycler;
        this.secondText = this.categoriesTitle = secondText;
    }
}
