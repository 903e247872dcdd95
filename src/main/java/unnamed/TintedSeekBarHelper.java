/*
 * Reads seek bar styling from XML and draws a drawable at every step of the bar. L sets the thumb
 * from one attribute and keeps a second drawable in thumbDrawable, wired to the seek bar for
 * callbacks and state. It then records tint list and tint mode overrides. updateThumbTint applies
 * those overrides to a mutated copy and must run whenever the drawable or the tint values change.
 * drawTickMarks repeats that drawable across the track.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.obnerix.android.R;

public final class TintedSeekBarHelper extends LoadingIndicator {
    /**
     * Despite its name, this is the drawable repeated at each step by drawTickMarks; setThumb
     * receives attribute 0 instead.
     */
    public Drawable thumbDrawable;
    public ColorStateList thumbTintList = null;
    public PorterDuff.Mode thumbTintMode = null;
    /**
     * The flags record that XML supplied a tint, so a null list or mode is applied only when one
     * was set.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public final sb seekBar;

    public TintedSeekBarHelper(sb seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public final void L(AttributeSet attributeSet, int i2) {
        // The incoming style argument is ignored; R.attr.seekBarStyle is used as the default style
        // throughout.
        super.L(attributeSet, R.attr.seekBarStyle);
        sb sbVar = this.seekBar;
        Context context = sbVar.getContext();
        int[] iArr = i13.g;
        CartWarningInfoBinding attributes = CartWarningInfoBinding.r(context, attributeSet, iArr, R.attr.seekBarStyle);
        // Passes the same attribute set and typed array to o94.m before any values are read.
        o94.m(sbVar, sbVar.getContext(), iArr, attributeSet, (TypedArray) attributes.c, R.attr.seekBarStyle);
        Drawable thumb = attributes.m(0);
        if (thumb != null) {
            sbVar.setThumb(thumb);
        }
        Drawable newDrawable = attributes.l(1);
        Drawable drawable = this.thumbDrawable;
        if (drawable != null) {
            // The old drawable is detached first so it no longer invalidates or redraws the seek
            // bar.
            drawable.setCallback(null);
        }
        this.thumbDrawable = newDrawable;
        if (newDrawable != null) {
            newDrawable.setCallback(sbVar);
            Drawable drawable2 = this.thumbDrawable;
            // A new drawable takes the bar's layout direction and current state before any tint is
            // applied.
            drawable2.setLayoutDirection(sbVar.getLayoutDirection());
            if (drawable2.isStateful()) {
                drawable2.setState(sbVar.getDrawableState());
            }
            updateThumbTint();
        }
        // Redraws even when the new drawable is null, so stale marks disappear.
        sbVar.invalidate();
        TypedArray typedArray = (TypedArray) attributes.c;
        if (typedArray.hasValue(3)) {
            // jv0.b maps the stored int and keeps the current mode as its fallback.
            this.thumbTintMode = jv0.b(typedArray.getInt(3, -1), this.thumbTintMode);
            this.hasTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.thumbTintList = attributes.k(2);
            this.hasTintList = true;
        }
        attributes.t();
        // Runs again because the tint values were read after the drawable was set up.
        updateThumbTint();
    }

    public final void updateThumbTint() {
        Drawable drawable = this.thumbDrawable;
        if (drawable != null && (this.hasTintList || this.hasTintMode)) {
            // mutate() stops the tint from changing other drawables that share the same constant
            // state.
            Drawable mutate = drawable.mutate();
            this.thumbDrawable = mutate;
            if (this.hasTintList) {
                mutate.setTintList(this.thumbTintList);
            }
            if (this.hasTintMode) {
                this.thumbDrawable.setTintMode(this.thumbTintMode);
            }
            if (this.thumbDrawable.isStateful()) {
                // State is reapplied because tinting a mutated copy can reset what it shows.
                this.thumbDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.thumbDrawable != null) {
            sb sbVar = this.seekBar;
            int max = sbVar.getMax();
            // A max of 0 or 1 draws nothing, since there would be no intermediate steps.
            if (max > 1) {
                int intrinsicWidth = this.thumbDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.thumbDrawable.getIntrinsicHeight();
                int i2 = 1;
                // Half sizes fall back to 1 when the drawable reports a negative intrinsic size,
                // so bounds are never empty.
                int i3 = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    i2 = intrinsicHeight / 2;
                }
                this.thumbDrawable.setBounds(-i3, -i2, i3, i2);
                // Step spacing: width 220, padding 10 and 10 and max 4 give 50, so marks land at x
                // 10, 60, 110, 160 and 210 on the vertical centre.
                float width = (((float) ((sbVar.getWidth() - sbVar.getPaddingLeft()) - sbVar.getPaddingRight())) * 1.0f) / ((float) max);
                int save = canvas.save();
                canvas.translate((float) sbVar.getPaddingLeft(), (float) (sbVar.getHeight() / 2));
                // max+1 marks are drawn, one at each end and one at each step between.
                for (int i4 = 0; i4 <= max; i4++) {
                    this.thumbDrawable.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                // Restores to the saved count, undoing every translate made in the loop.
                canvas.restoreToCount(save);
            }
        }
    }
}
