package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

/**
 * Hand-built view binding of two layouts: modal_gift_choose (GiftChooseDialog builds it with its
 * views) and fragment_promo_subcategory (PromoSubcategoryFragment inflates it). The views of the
 * other layout stay null.
 */
public final class DeliveryEditBinding {
    public final LinearLayoutCompat root;
    // modal_gift_choose
    public Button applyButton;
    public BannerViewBinding currentItemBanner;
    public BannerViewBinding giftItemBanner;
    public RecyclerView itemsSlider;
    public TextView firstMessage;
    public TextView secondMessage;
    public Button skipButton;
    public TextView warning;
    public AppCompatImageView backdrop;
    public AppCompatImageView closeButton;
    public CardView content;
    public NestedScrollView scroll;
    public TextView title;
    // fragment_promo_subcategory
    public TextView emptyText;
    public ProgressBar progressBar;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;

    public DeliveryEditBinding(LinearLayoutCompat root, Button applyButton, BannerViewBinding currentItemBanner,
            BannerViewBinding giftItemBanner, RecyclerView itemsSlider, TextView firstMessage, TextView secondMessage,
            Button skipButton, TextView warning, AppCompatImageView backdrop, AppCompatImageView closeButton,
            CardView content, NestedScrollView scroll, TextView title) {
        this.root = root;
        this.applyButton = applyButton;
        this.currentItemBanner = currentItemBanner;
        this.giftItemBanner = giftItemBanner;
        this.itemsSlider = itemsSlider;
        this.firstMessage = firstMessage;
        this.secondMessage = secondMessage;
        this.skipButton = skipButton;
        this.warning = warning;
        this.backdrop = backdrop;
        this.closeButton = closeButton;
        this.content = content;
        this.scroll = scroll;
        this.title = title;
    }

    private DeliveryEditBinding(LinearLayoutCompat root) {
        this.root = root;
        this.emptyText = root.findViewById(R.id.promo_subcategory_empty);
        this.progressBar = root.findViewById(R.id.promo_subcategory_progress);
        this.scrollView = root.findViewById(R.id.promo_subcategory_scroll);
        this.recyclerView = root.findViewById(R.id.promo_subcategory_list);
    }

    /** fragment_promo_subcategory, inflated into group without attaching it. */
    public static DeliveryEditBinding inflate(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_promo_subcategory, group, false);
        return new DeliveryEditBinding((LinearLayoutCompat) view);
    }
}
