/*
 * Image-load listener for a ProductSectionViewHolder that toggles the holder's slider, thumbnail
 * and badge visibility, acting only while the holder's sectionListener is still the ClickItem
 * given at construction. Both callbacks return false.
 */
package unnamed;

public final class ImageLoadListener2 implements ResultFilter {
    public final ProductSectionViewHolder holder;
    public final ClickItem tag;

    public ImageLoadListener2(ProductSectionViewHolder productSectionViewHolder, ClickItem clickItem) {
        this.holder = productSectionViewHolder;
        this.tag = clickItem;
    }

    @Override // unnamed.ResultFilter
    public final boolean onEvent(Object obj, int i, Object obj2) {
        if (i == 0) throw null;
        // Only touch the views if the holder still shows the item this load was started for
        if (this.holder.sectionListener == this.tag) {
            this.holder.sliderLayout.setVisibility(8);
            this.holder.thumbnailView.setVisibility(0);
            this.holder.badgeLayout.setVisibility(0);
        }
        return false;
    }

    @Override // unnamed.ResultFilter
    public final boolean shouldHandle(ViewHolder viewHolder) {
        // The check is by identity, so a holder rebound to another item in the meantime is left
        // alone; otherwise the badge and thumbnail are hidden.
        if (this.holder.sectionListener == this.tag) {
            this.holder.badgeLayout.setVisibility(8);
            this.holder.thumbnailView.setVisibility(8);
        }
        return false;
    }
}
