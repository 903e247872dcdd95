/*
 * Holds the views of the product screen's discount kit block as public mutable fields that callers
 * assign one by one; nothing here looks a view up.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** View binding of the discount kit block (kit_block_wrapper) of layout fragment_product; filled field by field. */
public final class KitBlockBinding {
    public LinearLayoutCompat root;
    public Button addButton;
    public RecyclerView blocks;
    public TextView discountLabel;
    public ViewPager2 itemsSlider;
    public TabLayout itemsSliderDots;
    public TextView price;
    public LinearLayoutCompat priceWrapper;
    public TextView salePrice;
    public TextView subtitle;
    public TextView title;

    /**
     * The kind argument is not stored, so every field starts null until a caller assigns it.
     */
    public KitBlockBinding(int kind) {
    }
}
