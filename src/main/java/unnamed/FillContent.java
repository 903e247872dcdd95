/*
 * Draws one filled shape. It merges the geometry of the path contents that follow it and fills
 * that with the current color and opacity from keyframe animations, optionally adding a blur mask,
 * a color filter and a drop shadow. Every animation it creates is registered with the layer and
 * reports changes through a(), which invalidates the drawable so it redraws. d reports bounds and
 * h draws; both rebuild the same path from pathContents using the given matrix.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class FillContent implements kv0, rl, ky1 {
    /**
     * Created from the layer's blur setting when there is one, or later through f; its value is
     * the blur radius.
     */
    public vl blurAnimation;
    public w64 colorFilterAnimation;
    public final oc0 colorAnimation;
    public final String contentName;
    public final boolean hidden;
    public final Path path = new Path();
    public final oc0 opacityAnimation;
    public final wl layer;
    /**
     * The radius used on the previous draw, so a new mask filter is set only when the radius
     * changes.
     */
    public float lastBlurRadius;
    public final i82 drawable;
    public final b12 fillPaint = new b12(1, 0);
    /**
     * Filled by b with the ir2 contents listed after this one.
     */
    public final ArrayList pathContents = new ArrayList();

    public FillContent(i82 drawable, wl layer, qi3 fill) {
        super();
        this.layer = layer;
        this.contentName = fill.c;
        this.hidden = fill.f;
        this.drawable = drawable;
        x8 color = fill.d;
        x8 opacity = fill.e;
        if (layer.l() != null) {
            this.blurAnimation = ((y8) layer.l().b).f();
            this.blurAnimation.a(this);
            layer.e(this.blurAnimation);
        }

        // Without a color, neither animation is created and the fill type is left unset.
        if (color == null) {
            this.colorAnimation = null;
            this.opacityAnimation = null;
        } else {
            this.path.setFillType(fill.b);
            oc0 animation = (this.colorAnimation = (oc0) color.f());
            animation.a(this);
            layer.e(this.colorAnimation);
            animation = (this.opacityAnimation = (oc0) opacity.f());
            animation.a(this);
            layer.e(this.opacityAnimation);
        }
    }

    @Override
    public final void a() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void b(List contentsBefore, List contentsAfter) {
        // Only contents after this one are kept, and contentsBefore is not read. Each call appends
        // to whatever earlier calls added.
        for (int index = 0; index < contentsAfter.size(); ++index) {
            Object item = contentsAfter.get(index);
            th0 content = (th0) item;
            if (content instanceof ir2) {
                this.pathContents.add((ir2) item);
            }
        }

    }

    @Override
    public final void c(iy1 keyPath, int depth, ArrayList keyPaths, iy1 partialKey) {
        // Key path matching is delegated to vf2.g, with this content as the target.
        vf2.g(keyPath, depth, keyPaths, partialKey, this);
    }

    @Override
    public final void d(RectF outBounds, Matrix matrix, boolean applyParents) {
        this.path.reset();

        for (int index = 0; index < this.pathContents.size(); ++index) {
            // Each geometry is transformed by matrix as it is added.
            this.path.addPath(((ir2) this.pathContents.get(index)).g(), matrix);
        }

        this.path.computeBounds(outBounds, false);
        // Grow the bounds by one pixel on every side.
        outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
    }

    @Override
    public final void f(ya2 callback, Object property) {
        PointF position = n82.a;
        // Keys are compared by identity. Integer.valueOf returns cached objects for small values,
        // so this matches keys that were boxed the same way.
        if (property == Integer.valueOf(1)) {
            this.colorAnimation.j(callback);
        } else if (property == Integer.valueOf(4)) {
            this.opacityAnimation.j(callback);
        } else {
            wl layer;
            if (property == n82.I) {
                // The previous color filter animation is removed from the layer before its
                // replacement is added.
                if (this.colorFilterAnimation != null) {
                    layer = this.layer;
                    layer.o(this.colorFilterAnimation);
                }

                this.colorFilterAnimation = new w64(callback, null);
                this.colorFilterAnimation.a(this);
                layer = this.layer;
                layer.e(this.colorFilterAnimation);
            } else if (property == n82.e) {
                // An existing blur animation gets the new callback instead of being replaced.
                if (this.blurAnimation != null) {
                    this.blurAnimation.j(callback);
                } else {
                    this.blurAnimation = new w64(callback, null);
                    this.blurAnimation.a(this);
                    layer = this.layer;
                    layer.e(this.blurAnimation);
                }
            }
        }

    }

    @Override
    public final String getName() {
        return this.contentName;
    }

    @Override
    public final void h(Canvas canvas, Matrix matrix, int parentAlpha, qv0 dropShadow) {
        if (!this.hidden) {
            oc0 color = this.colorAnimation;

            // Reads the color at the current keyframe and progress.
            int colorValue = color.l(color.c.c(), color.c());

            // The animated opacity is a percentage from 0 to 100.
            float opacity = ((Integer) this.opacityAnimation.e()).intValue() / 100.0F;

            // Keep the RGB part and replace the alpha with the scaled opacity.
            int alpha = vf2.c((int) (opacity * parentAlpha));

            // For example, opacity 50 and parentAlpha 255 pass 127 to vf2.c; if that returns 127,
            // color 0xFF3366CC becomes 0x7F3366CC.
            colorValue &= 0xFFFFFF;
            colorValue |= alpha << 24;
            this.fillPaint.setColor(colorValue);

            w64 colorFilter = this.colorFilterAnimation;
            if (colorFilter != null) {
                this.fillPaint.setColorFilter((ColorFilter) colorFilter.e());
            }

            vl blur = this.blurAnimation;
            float blurRadius;

            if (blur != null) {
                blurRadius = (Float) blur.e();

                b12 paint;
                // A zero radius clears the mask filter and lastBlurRadius becomes 0, so the next
                // nonzero radius sets a filter again.
                if (blurRadius == 0.0F) {

                    paint = this.fillPaint;

                    paint.setMaskFilter(null);
                } else {
                    if (blurRadius != this.lastBlurRadius) {
                        // The layer keeps the last blur filter together with its radius.
                        wl layer = this.layer;
                        BlurMaskFilter maskFilter;
                        if (layer.A == blurRadius) {
                            maskFilter = layer.B;
                        } else {
                            // The filter's radius is half the animated value.
                            maskFilter = layer.B = new BlurMaskFilter(blurRadius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                            layer.A = blurRadius;
                        }
                        paint = this.fillPaint;
                        paint.setMaskFilter(maskFilter);
                    }
                }

                this.lastBlurRadius = blurRadius;
            }

            if (dropShadow != null) {
                // The shadow alpha comes from opacity alone, scaled to 0–255, and ignores
                // parentAlpha.
                dropShadow.a((int) (opacity * 255.0F), this.fillPaint);
            } else {
                this.fillPaint.clearShadowLayer();
            }

            // Rebuilt on every draw because matrix can differ between frames.
            this.path.reset();

            for (int index = 0; index < this.pathContents.size(); ++index) {
                this.path.addPath(((ir2) this.pathContents.get(index)).g(), matrix);
            }

            canvas.drawPath(this.path, this.fillPaint);
        }
    }
}
