/*
 * Keeps a CardView's background drawable in step with the card radius and the view's
 * compat-padding and corner-overlap flags, then derives the card's padding from them.
 * setCardRadius copies the radius and both flags into the drawable and always ends by calling
 * updatePadding, which reads them back to set equal left/right and equal top/bottom insets on the
 * holder.
 */
package unnamed;

import androidx.cardview.widget.CardView;

public abstract class CardViewHelper {

    public static void setCardRadius(MultiRoleHolder holder, float cardRadius) {
        CardBackgroundDrawable drawable = (CardBackgroundDrawable) holder.primary;
        CardView cardView = (CardView) holder.secondary;

        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();

        // The drawable is touched and redrawn only when the radius or either flag differs from
        // what it holds; padding is recomputed below either way.
        if (cardRadius != drawable.radius
                || drawable.useCompatPadding != useCompatPadding
                || drawable.preventCornerOverlap != preventCornerOverlap) {

            drawable.radius = cardRadius;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateTint(null);
            drawable.invalidateSelf();
        }
        updatePadding(holder);
    }

    public static void updatePadding(MultiRoleHolder holder) {
        CardView cardView = (CardView) holder.secondary;

        // Without compat padding the card gets no insets, whatever the radius.
        if (!cardView.getUseCompatPadding()) {
            holder.setCardPadding(0, 0, 0, 0);
            return;
        }

        CardBackgroundDrawable drawable = (CardBackgroundDrawable) holder.primary;
        float radius = drawable.radius;
        float elevation = drawable.shadowSize;

        float sizeOffset;
        if (cardView.getPreventCornerOverlap()) {
            sizeOffset = (float) (radius + (1.0 - CardConstants.SHADOW_MULTIPLIER) * elevation);
        } else {
            int unusedConfig = CardConstants.config;
            sizeOffset = radius;
        }

        float verticalOffset;
        if (cardView.getPreventCornerOverlap()) {
            verticalOffset = (float) (radius * 1.5f + (1.0 - CardConstants.SHADOW_MULTIPLIER) * elevation);
        } else {
            verticalOffset = radius * 1.5f;
        }

        // Ceil rounds up, e.g. radius 8 without corner-overlap prevention gives sizeOffset 8 and
        // verticalOffset 12, so padding (8, 12, 8, 12); radius 7.2 gives 8 and 11.
        int left = (int) Math.ceil(sizeOffset);
        int top = (int) Math.ceil(verticalOffset);
        int right = (int) Math.ceil(sizeOffset);
        int bottom = (int) Math.ceil(verticalOffset);

        holder.setCardPadding(left, top, right, bottom);
    }
}
