/*
 * Builds an animated rectangle outline with rounded corners as a Path from three keyframe
 * animations for size, position and roundness. The constructor registers those animations with the
 * layer and registers this object as their listener. When a change arrives, onPathChanged drops
 * the cached path and asks the drawable to redraw. setContent picks up the trims and an optional
 * fallback corner radius from the contents before this one. getPath rebuilds the outline lazily on
 * the next call and returns the same Path object until it is invalidated again.
 */
package unnamed;
import com.airbnb.lottie.animation.content.ShapeContent;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectangleContent implements ValueChangeListener, ScopedEventSource, PathSource {
    /**
     * Reused for every rebuild: getPath resets it, so callers must not keep its old shape.
     */
    public final Path path = new Path();
    public final AnimationComposition drawable;
    public final KeyframeAnimator size;
    public final KeyframeAnimator position;
    /**
     * Fallback radius source taken from a CornerRoundingContent in setContent; it stays null when
     * there is none.
     */
    public KeyframeAnimator cornerRadius;
    public final ListSequence roundness;

    public final boolean hidden;
    /**
     * Cache flag: getPath sets it after building, and onPathChanged clears it.
     */
    public boolean pathValid;
    public final String contentName;
    /**
     * Scratch bounds reused for each corner arc, so no new RectF is made per rebuild.
     */
    public final RectF rect = new RectF();
    public final TrimPathGroup trimPath = new TrimPathGroup(1);

    public RoundedRectangleContent(AnimationComposition drawable, AnimationLayer layer, RectangleModel rectangle) {
        this.cornerRadius = null;
        this.contentName = rectangle.name;
        this.hidden = rectangle.hidden;
        this.drawable = drawable;
        this.position = rectangle.position.createAnimation();
        this.size = ((PointValueSource) rectangle.size).createAnimation();
        this.roundness = rectangle.roundness.createAnimation();
        layer.addAnimation(this.position);
        layer.addAnimation(this.size);
        layer.addAnimation(this.roundness);
        this.position.addListener(this);
        this.size.addListener(this);
        this.roundness.addListener(this);
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        } else {
            this.path.reset();
            if (this.hidden) {
                // A hidden rectangle yields the empty reset path, and it is still marked valid so
                // later calls skip the work.
                this.pathValid = true;
                return this.path;
            } else {
                PointF sizeValue = (PointF)this.size.getValue();
                float halfWidth = sizeValue.x / 2.0F;
                float halfHeight = sizeValue.y / 2.0F;

                // Radius comes from the roundness animation; only when it is exactly zero is the
                // fallback used, capped at the smaller half side.
                float cornerRadius = this.roundness == null ? 0 : this.roundness.getFloatValue();
                if (cornerRadius == 0.0F && this.cornerRadius != null) {
                    cornerRadius = Math.min((float) this.cornerRadius.getValue(), Math.min(halfWidth, halfHeight));
                }

                // The radius is clamped to half the shorter side so opposite corner arcs never
                // overlap; for a 100 by 60 size, a radius of 40 becomes 30.
                float max = Math.min(halfWidth, halfHeight);
                if (cornerRadius > max) {
                    cornerRadius = max;
                }

                PointF pointF = (PointF) this.position.getValue();
                // Drawn clockwise on screen (y grows downward), starting on the right edge just
                // below the top-right corner. For size 100 by 60 at position (0,0) with radius 10,
                // the path starts at (50,-20) and runs down to (50,20).
                this.path.moveTo(pointF.x + halfWidth, pointF.y - halfHeight + cornerRadius);
                this.path.lineTo(pointF.x + halfWidth, pointF.y + halfHeight - cornerRadius);
                if (cornerRadius > 0.0F) {
                    // The arc box is the 2r square in the bottom-right corner; continuing the
                    // example, the box (30,10,50,30) gives a 0 to 90 degree arc from (50,20) to
                    // (40,30).
                    this.rect.set(pointF.x + halfWidth - cornerRadius * 2.0F, pointF.y + halfHeight - cornerRadius * 2.0F, pointF.x + halfWidth, pointF.y + halfHeight);
                    this.path.arcTo(this.rect, 0.0F, 90.0F, false);
                }

                // Bottom edge runs left to where the bottom-left arc begins; in the example,
                // (-40,30).
                this.path.lineTo(pointF.x - halfWidth + cornerRadius, pointF.y + halfHeight);
                if (cornerRadius > 0.0F) {
                    this.rect.set(pointF.x - halfWidth, pointF.y + halfHeight - cornerRadius * 2.0F, pointF.x - halfWidth + cornerRadius * 2.0F, pointF.y + halfHeight);
                    this.path.arcTo(this.rect, 90.0F, 90.0F, false);
                }

                // Left edge runs up to where the top-left arc begins, and after it the top edge
                // runs right; at radius 0 every arc is skipped and a sharp rectangle remains.
                this.path.lineTo(pointF.x - halfWidth, pointF.y - halfHeight + cornerRadius);
                if (cornerRadius > 0.0F) {
                    this.rect.set(pointF.x - halfWidth, pointF.y - halfHeight, pointF.x - halfWidth + cornerRadius * 2.0F, pointF.y - halfHeight + cornerRadius * 2.0F);
                    this.path.arcTo(this.rect, 180.0F, 90.0F, false);
                }

                this.path.lineTo(pointF.x + halfWidth - cornerRadius, pointF.y - halfHeight);
                if (cornerRadius > 0.0F) {
                    this.rect.set(pointF.x + halfWidth - cornerRadius * 2.0F, pointF.y - halfHeight, pointF.x + halfWidth, pointF.y - halfHeight + cornerRadius * 2.0F);
                    this.path.arcTo(this.rect, 270.0F, 90.0F, false);
                }

                this.path.close();
                // The finished, closed outline is handed to trimPath, which holds the trims
                // collected in setContent.
                this.trimPath.apply(this.path);
                this.pathValid = true;
                return this.path;
            }
        }
    }

    @Override
    public String getName() {
        return this.contentName;
    }

    @Override
    public void setContent(List contentsBefore, List contentsAfter) {
        // Picks up trim paths of type 1 and the source of the corner radius.
        ArrayList contents = (ArrayList) contentsBefore;
        // Only the contents before this one are scanned, and the list must be an ArrayList because
        // of the cast above.
        for (int i = 0; i < contents.size(); i++) {
            Object content = contents.get(i);
            TrimContent trim;
            // Only trims of type 1 are collected; this object also registers as a listener on
            // each, as it does with its own animations.
            if (content instanceof TrimContent && (trim = (TrimContent) content).type == 1) {
                this.trimPath.trimPaths.add(trim);
                trim.addListener(this);
            } else if (content instanceof CornerRoundingContent) {
                // If several corner-rounding contents precede this one, the last one in the list
                // wins.
                this.cornerRadius = ((CornerRoundingContent) content).radius;
            }
        }
    }

    @Override
    public void resolveKeyPath(PathKey keyPath, int depth, ArrayList accumulator, PathKey currentPartialKeyPath) {
        KeyPathHelper.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void onPathChanged() {
        // Clearing the flag defers the rebuild to the next getPath, and invalidateSelf asks the
        // drawable to draw again.
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void addValueCallback(LoadingIndicator callback, Object keyPath) {
        // Keys are matched by identity; CORNER_RADIUS drives the roundness animation, not the
        // fallback radius, and any other key is ignored.
        if (keyPath == AnimationProperty.RECTANGLE_SIZE) {
            this.size.setCallback(callback);
        } else if (keyPath == AnimationProperty.POSITION) {
            this.position.setCallback(callback);
        } else if (keyPath == AnimationProperty.CORNER_RADIUS) {
            this.roundness.setCallback(callback);
        }

    }
}
