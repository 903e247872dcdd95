package unnamed;

import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.R;

/** View binding of the gift block (gift_block_wrapper) of layout fragment_product. */
public final class GiftBlockBinding {
    public final LinearLayoutCompat root;
    public final GiftItemBinding item;
    public final RecyclerView itemsSlider;
    public final TextView note;
    public final TextView subtitle;
    public final TextView title;
    /** The same views under the names that the gift reply (ResponseDispatcher kind 21) reads. */
    public final TextView titleText;
    public final TextView messageText;
    public final TextView noteText;
    public final RecyclerView productsList;
    /** The gift's product card (the gift item) and the title's wrapper, which the gift reply fills and hides. */
    public final BannerProductBinding productCard;
    public final LinearLayoutCompat headerLayout;

    public GiftBlockBinding(LinearLayoutCompat root, GiftItemBinding item, RecyclerView itemsSlider, TextView note,
            TextView subtitle, TextView title) {
        this.root = root;
        this.item = item;
        this.itemsSlider = itemsSlider;
        this.note = note;
        this.subtitle = subtitle;
        this.title = title;
        this.titleText = title;
        this.messageText = subtitle;
        this.noteText = note;
        this.productsList = itemsSlider;
        this.productCard = BannerProductBinding.bind(item.root);
        this.headerLayout = root.findViewById(R.id.gift_info_wrapper);
    }
}
