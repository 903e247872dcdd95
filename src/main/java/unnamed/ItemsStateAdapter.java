/*
 * Feeds a ViewPager2 from a list of items, creating one DiscountItemFragment per position. Each
 * fragment's arguments carry the item, the click flag, the discount kit id and the border and
 * label flags. Item ids mix each item's hashCode with discountKitId, and containsItem recomputes
 * them over the current list, so the same item under another kit id gets a different id.
 */
package unnamed;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Collection;
import java.util.List;

public final class ItemsStateAdapter extends FragmentStateAdapter {
    public List items;
    public final boolean clickable;
    public int discountKitId;
    public final boolean withBorder;
    public boolean withLabel;

    public ItemsStateAdapter(ProductFragment productFragment, List items, int discountKitId, boolean withBorder, boolean withLabel) {
        super(productFragment.getChildFragmentManager(), productFragment.getLifecycle());
        this.items = items;
        this.clickable = true;
        this.discountKitId = discountKitId;
        this.withBorder = withBorder;
        this.withLabel = withLabel;
    }

    @Override 
    public final int getItemCount() {
        return this.items.size();
    }

    @Override 
    public final long getItemId(int index) {
        // The product is computed as a long before the addition, so it cannot overflow int; e.g.
        // hashCode 100 and kit id 2 give 100 + 62 = 162.
        return this.items.get(index).hashCode() + ((long) this.discountKitId * 31);
    }

    @Override
    public final boolean containsItem(long itemId) {
        Collection collection = (Collection) this.items;
        collection.getClass();
        // Covers positions 0..size−1; an empty list gives the empty range 0..−1, so the loop is
        // skipped and the result is false.
        Object range = new kotlin.ranges.IntRange(0, collection.size() - 1);
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            kotlin.collections.IntIterator iterator = ((kotlin.ranges.IntRange) range).iterator();
            while (iterator.hasNext()) {
                if (getItemId(iterator.nextInt()) == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override 
    public final BaseFragment createFragment(int i) {
        BaseFragment fragment = new DiscountItemFragment();
        kotlin.Pair[] entries = new kotlin.Pair[5];
        entries[0] = new kotlin.Pair("ITEM", this.items.get(i));
        entries[1] = new kotlin.Pair("CLICK", this.clickable);
        entries[2] = new kotlin.Pair("DISCOUNT_KIT_ID", this.discountKitId);
        entries[3] = new kotlin.Pair("WITH_BORDER", this.withBorder);
        entries[4] = new kotlin.Pair("WITH_LABEL", this.withLabel);
        fragment.setArguments(BundleUtils.bundleOf(entries));
        return fragment;
    }
}
