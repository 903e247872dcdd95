/*
 * Holds the state shared by ShapeDrawable instances built from it: shape builder, resolved
 * appearance, tints, transform, alpha, level and paint style. The copy constructor duplicates
 * these fields into a new state, and newDrawable wraps a state in a fresh ShapeDrawable flagged as
 * mutated.
 */
package app.core2;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.shape.ShapeAppearance;

/** Holds the shape and other parameters that define a ShapeDrawable's state. */
public class ShapeDrawableState extends Drawable.ConstantState {

    public ShapeAppearanceBuilder shape;

    /**
     * Left null by the builder constructor; only the copy constructor carries a value over.
     */
    public ShapeAppearance appearance;

    public ColorStateList tintList = null;

    public ColorStateList backgroundTint = null;

    public ColorStateList strokeTint = null;

    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public Rect bounds = null;

    public float elevation;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public int alpha = 255;
    public float offsetX = 0f;
    public float offsetY = 0f;
    public int level = 0;
    public int mode = 0;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    public ShapeDrawableState(ShapeAppearanceBuilder builder) {
        this.shape = builder;
        this.appearance = null;
    }

    /**
     * Bounds get their own Rect, so changing one state's bounds leaves the other untouched, while
     * builder, appearance and tint lists stay shared references.
     */
    public ShapeDrawableState(ShapeDrawableState orig) {
        shape = orig.shape;
        appearance = orig.appearance;
        elevation = orig.elevation;
        tintList = orig.tintList;
        backgroundTint = orig.backgroundTint;
        tintMode = orig.tintMode;
        strokeTint = orig.strokeTint;
        alpha = orig.alpha;
        scaleX = orig.scaleX;
        mode = orig.mode;
        scaleY = orig.scaleY;
        offsetX = orig.offsetX;
        offsetY = orig.offsetY;
        level = orig.level;
        paintStyle = orig.paintStyle;
        if (orig.bounds != null) {
            bounds = new Rect(orig.bounds);
        }
    }

    @Override
    public Drawable newDrawable() {
        // The new drawable receives this state object itself, not a copy.
        ShapeDrawable shapeDrawable = new ShapeDrawable(this);
        shapeDrawable.mutated = true;
        return shapeDrawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 declares no configuration changes that affect drawables created from this
        // state.
        return 0;
    }
}
