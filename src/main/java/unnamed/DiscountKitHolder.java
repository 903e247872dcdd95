package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** A discount kit of SectionAdapter (mode 0): prices, badge, the kit's products in a pager with dots, the add button. */
public final class DiscountKitHolder extends RecyclerView.ViewHolder {
    public final SectionAdapter adapter;
    public final BannerViewBinding binding;
    public final View addButton;
    public final TextView discountLabel;
    public final ViewPager2 itemsSlider;
    public final TabLayout sliderDots;
    public final TextView priceView;
    public final TextView salePriceView;
    public final KitItemsAdapter itemsAdapter;

    public DiscountKitHolder(SectionAdapter adapter, BannerViewBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.addButton = binding.kitAdd;
        this.discountLabel = (TextView) binding.kitDiscountLabel;
        this.itemsSlider = (ViewPager2) binding.kitItemsSlider;
        this.sliderDots = (TabLayout) binding.kitItemsSliderDots;
        this.priceView = (TextView) binding.kitPrice;
        this.salePriceView = (TextView) binding.kitSalePrice;
        this.itemsAdapter = new KitItemsAdapter();
        this.itemsSlider.setAdapter(this.itemsAdapter);
        new TabLayoutMediator(this.sliderDots, this.itemsSlider, new SimpleCallbacks(11)).attach();
    }
}
