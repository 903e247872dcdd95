/*
 * Builds an Android Path for an animated star or polygon and caches it until one of its animations
 * changes. The constructor creates the animations from the shape model, adds them to the layer and
 * listens to each. Any change therefore calls onValueChanged, which clears the cache flag and
 * invalidates the drawable. getPath then rebuilds the outline around the origin from current
 * values, offsets it by the animated position, closes it and trims it with the trim paths
 * collected in setContents. addValueCallback routes value overrides to the matching animation.
 */
package unnamed;
import com.airbnb.lottie.utils.MiscUtils;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class StarPathContent implements PathSource, ValueChangeListener, KeyPathTarget {
    public final String name;
    /**
     * getPath maps this through MiscUtils.ordinalOf to pick the geometry; the constructor creates
     * inner radius and roundness animations only when it equals 1.
     */
    public final int type;
    public final SceneDrawable drawable;
    public final AnimatedFloat pointCount;
    public final AnimatedValue positionAnimation;
    public final AnimatedFloat rotationAnimation;
    /**
     * Null unless type is 1, like innerRoundnessAnimation; addValueCallback skips inner properties
     * while they are null.
     */
    public final AnimatedFloat innerRadiusAnimation;
    public final AnimatedFloat outerRadiusAnimation;
    public final AnimatedFloat innerRoundnessAnimation;
    public final AnimatedFloat outerRoundnessAnimation;
    public final boolean hidden;
    public final boolean reversed;
    /**
     * Rebuilt in place by getPath, so every call returns this same instance.
     */
    public final Path path = new Path();
    /**
     * Scratch path that holds only the last rounded polygon edge so it can be measured.
     */
    public final Path maskPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final TrimPathGroup trimPathHelper = new TrimPathGroup(1);
    /**
     * Receives the x, y position from PathMeasure.getPosTan.
     */
    public final float[] position = new float[2];
    /**
     * True means path is current and getPath returns it unchanged; onValueChanged sets it false to
     * force a rebuild.
     */
    public boolean dirty;

    public StarPathContent(SceneDrawable drawable, AnimationLayer layerAnimation, StarShapeModel polyStar) {
        this.drawable = drawable;
        this.name = polyStar.name;
        this.type = polyStar.shapeType;
        this.hidden = polyStar.hidden;
        this.reversed = polyStar.reversed;
        AnimatedFloat points = polyStar.points.createAnimation();
        this.pointCount = points;
        AnimatedValue positionAnim = polyStar.position.createAnimation();
        this.positionAnimation = positionAnim;
        AnimatedFloat rotationAnim = polyStar.rotation.createAnimation();
        this.rotationAnimation = rotationAnim;
        AnimatedFloat outerRadiusAnim = polyStar.outerRadius.createAnimation();
        this.outerRadiusAnimation = outerRadiusAnim;
        AnimatedFloat outerRoundnessAnim = polyStar.outerRoundness.createAnimation();
        this.outerRoundnessAnimation = outerRoundnessAnim;
        // For any type other than 1 the inner fields stay null and are neither added to the layer
        // nor listened to.
        if (this.type == 1) {
            this.innerRadiusAnimation = polyStar.innerRadius.createAnimation();
            this.innerRoundnessAnimation = polyStar.innerRoundness.createAnimation();
        } else {
            this.innerRadiusAnimation = null;
            this.innerRoundnessAnimation = null;
        }
        // Every created animation is both added to the layer and given this as listener, so a
        // change in any of them reaches onValueChanged.
        layerAnimation.addAnimation(points);
        layerAnimation.addAnimation(positionAnim);
        layerAnimation.addAnimation(rotationAnim);
        layerAnimation.addAnimation(outerRadiusAnim);
        layerAnimation.addAnimation(outerRoundnessAnim);
        if (this.type == 1) {
            layerAnimation.addAnimation(this.innerRadiusAnimation);
            layerAnimation.addAnimation(this.innerRoundnessAnimation);
        }
        points.addListener(this);
        positionAnim.addListener(this);
        rotationAnim.addListener(this);
        outerRadiusAnim.addListener(this);
        outerRoundnessAnim.addListener(this);
        if (this.type == 1) {
            this.innerRadiusAnimation.addListener(this);
            this.innerRoundnessAnimation.addListener(this);
        }
    }

    @Override
    public final void onValueChanged() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override 
    public final void setContents(List list, List list2) {
        // Only the first list is scanned, and it must be an ArrayList because of the cast. Each
        // SignalCombiner with mode 1 joins the trim group and gets this as listener, so its
        // changes also discard the cached path.
        int i = 0;
        while (true) {
            ArrayList arrayList = (ArrayList) list;
            if (i >= arrayList.size()) {
                return;
            }
            ContentItem content = (ContentItem) arrayList.get(i);
            if (content instanceof SignalCombiner) {
                SignalCombiner signalCombiner = (SignalCombiner) content;
                if (signalCombiner.mode == 1) {
                    this.trimPathHelper.trimPaths.add(signalCombiner);
                    signalCombiner.addListener(this);
                }
            }
            i++;
        }
    }

    @Override
    public final void resolveKeyPath(KeyPathRef keyPath, int depth, ArrayList accumulator, KeyPathRef currentPartialKeyPath) {
        KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void addValueCallback(ValueOverride callback, Object property) {
        AnimatedValue animation;
        // Properties are matched by identity; an unknown property, or an inner one when the shape
        // has no inner animations, is ignored.
        if (property == AnimatedProperty.POINT_COUNT) {
            this.pointCount.setValueCallback(callback);
        } else if (property == AnimatedProperty.ROTATION) {
            this.rotationAnimation.setValueCallback(callback);
        } else if (property == AnimatedProperty.POSITION) {
            this.positionAnimation.setValueCallback(callback);
        } else if (property == AnimatedProperty.INNER_RADIUS && (animation = this.innerRadiusAnimation) != null) {
            animation.setValueCallback(callback);
        } else if (property == AnimatedProperty.OUTER_RADIUS) {
            this.outerRadiusAnimation.setValueCallback(callback);
        } else if (property == AnimatedProperty.INNER_ROUNDNESS && (animation = this.innerRoundnessAnimation) != null) {
            animation.setValueCallback(callback);
        } else if (property == AnimatedProperty.OUTER_ROUNDNESS) {
            this.outerRoundnessAnimation.setValueCallback(callback);
        }
    }

    @Override 
    public final Path getPath() {
        boolean cached = this.dirty;
        Path path = this.path;
        // Return the cached path until some animation changes.
        if (cached) {
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path, marked current so later calls skip the reset.
        if (this.hidden) {
            this.dirty = true;
            return path;
        }
        // 0 alternates inner and outer radii (star), 1 uses the outer radius only (polygon)
        int kind = MiscUtils.ordinalOf(this.type);
        AnimatedValue positionAnim = this.positionAnimation;
        AnimatedValue outerRadiusAnim = this.outerRadiusAnimation;
        AnimatedValue outerRoundnessAnim = this.outerRoundnessAnimation;
        double defaultRotation = 0.0d;
        AnimatedValue rotationAnim = this.rotationAnimation;
        AnimatedValue pointsAnim = this.pointCount;
        // Builds 2·ceil(points) segments alternating between inner and outer radius, starting from
        // an outer point; e.g. 5 points at rotation 0 give anglePerPoint 2π/5 ≈ 1.257, halfAngle ≈
        // 0.628, a start at (0, −outer) at angle −π/2, and 10 segments.
        if (kind == 0) {
            float numPoints = (Float) pointsAnim.getValue();
            // Rotation is in degrees; subtracting 90 puts the first point straight up, since y
            // grows downward on an Android canvas.
            double rotationRadians = Math.toRadians((rotationAnim != null ? ((Float) rotationAnim.getValue()).floatValue() : defaultRotation) - 90.0d);
            double numPointsDouble = numPoints;
            float anglePerPoint = (float) (6.283185307179586d / numPointsDouble);
            // Reversing negates the step so the vertices run the other way round.
            float angle = this.reversed ? anglePerPoint * -1.0f : anglePerPoint;
            float halfAngle = angle / 2.0f;
            // Fractional part of the point count; e.g. 4.5 gives 0.5, anglePerPoint 2π/4.5 ≈ 1.396
            // and halfAngle ≈ 0.698, so the start is rotated by (1 − 0.5)·0.698 ≈ 0.349 rad.
            float partialPoint = numPoints - ((int) numPoints);
            if (partialPoint != 0.0f) {
                rotationRadians += (double) ((1.0f - partialPoint) * halfAngle);
            }
            float outerRadiusValue = (Float) outerRadiusAnim.getValue();
            float innerRadiusValue = (Float) this.innerRadiusAnimation.getValue();
            AnimatedValue innerRoundnessAnim = this.innerRoundnessAnimation;
            // Roundness is in percent, so 100 becomes 1.0; a missing animation counts as 0.
            float innerRoundnessValue = innerRoundnessAnim != null ? ((Float) innerRoundnessAnim.getValue()).floatValue() / 100.0f : 0.0f;
            float outerRoundnessValue = outerRoundnessAnim != null ? ((Float) outerRoundnessAnim.getValue()).floatValue() / 100.0f : 0.0f;
            float partialRadius;
            double currentAngle;
            float previousX;
            float previousY;
            // With a fractional count, the start lies at partialRadius, taken from
            // ArithUtils.interpolate on the outer and inner radii, and the first step is only
            // angle·partialPoint/2. Otherwise the start is on the outer radius and partialRadius
            // stays 0.
            if (partialPoint != 0.0f) {
                partialRadius = ArithUtils.interpolate(outerRadiusValue, innerRadiusValue, partialPoint, innerRadiusValue);
                previousX = (float) (Math.cos(rotationRadians) * partialRadius);
                previousY = (float) (Math.sin(rotationRadians) * partialRadius);
                path.moveTo(previousX, previousY);
                currentAngle = rotationRadians + angle * partialPoint / 2.0f;
            } else {
                previousX = (float) (Math.cos(rotationRadians) * outerRadiusValue);
                previousY = (float) (Math.sin(rotationRadians) * outerRadiusValue);
                path.moveTo(previousX, previousY);
                currentAngle = rotationRadians + halfAngle;
                partialRadius = 0.0f;
            }
            // E.g. 4.5 points give ceil(4.5)·2 = 10 segments, with indices 0 to 9.
            double segmentCount = Math.ceil(numPointsDouble) * 2.0d;
            // Starts false, so the first segment ends on the inner radius; it flips after every
            // segment.
            boolean outer = false;
            int i = 0;
            while (true) {
                double index = i;
                if (!(index < segmentCount)) {
                    break;
                }
                float radius = outer ? outerRadiusValue : innerRadiusValue;
                // While partialRadius is nonzero, the step taken after index segmentCount−2 (8 of
                // 10) is shortened to angle·partialPoint/2. The last index (9) then ends on
                // partialRadius, forming the partial point.
                float dTheta = partialRadius != 0.0f && index == segmentCount - 2.0d ? angle * partialPoint / 2.0f : halfAngle;
                if (partialRadius != 0.0f && index == segmentCount - 1.0d) {
                    radius = partialRadius;
                }
                float x = (float) (Math.cos(currentAngle) * radius);
                float y = (float) (Math.sin(currentAngle) * radius);
                // With both roundness values at 0 every edge is a straight line; otherwise each
                // edge becomes a cubic curve.
                if (innerRoundnessValue == 0.0f && outerRoundnessValue == 0.0f) {
                    path.lineTo(x, y);
                } else {
                    // atan2 minus π/2 gives the direction perpendicular to a vertex's radius. The
                    // handle at the previous vertex is scaled by that vertex's radius and
                    // roundness, and the handle at the new vertex by its own, each times 0.47829.
                    double previousTangent = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966d);
                    float previousDx = (float) Math.cos(previousTangent);
                    float previousDy = (float) Math.sin(previousTangent);
                    double tangent = (float) (Math.atan2(y, x) - 1.5707963267948966d);
                    float dx = (float) Math.cos(tangent);
                    float dy = (float) Math.sin(tangent);
                    float cp1Radius = (outer ? innerRadiusValue : outerRadiusValue) * (outer ? innerRoundnessValue : outerRoundnessValue) * 0.47829f;
                    float cp1x = previousDx * cp1Radius;
                    float cp1y = cp1Radius * previousDy;
                    float cp2Radius = (outer ? outerRadiusValue : innerRadiusValue) * (outer ? outerRoundnessValue : innerRoundnessValue) * 0.47829f;
                    float cp2x = dx * cp2Radius;
                    float cp2y = cp2Radius * dy;
                    // For a fractional count, the handle at the start of the first segment and the
                    // handle at the end of the last one shrink by partialPoint.
                    if (partialPoint != 0.0f) {
                        if (i == 0) {
                            cp1x *= partialPoint;
                            cp1y *= partialPoint;
                        } else if (index == segmentCount - 1.0d) {
                            cp2x *= partialPoint;
                            cp2y *= partialPoint;
                        }
                    }
                    path.cubicTo(previousX - cp1x, previousY - cp1y, cp2x + x, y + cp2y, x, y);
                }
                currentAngle += (double) dTheta;
                outer = !outer;
                i++;
                previousX = x;
                previousY = y;
            }
            // Vertices are built around the origin, and the whole path is then moved to the
            // animated position.
            PointF pointF = (PointF) positionAnim.getValue();
            path.offset(pointF.x, pointF.y);
            path.close();
        } else if (kind == 1) {
            int numPoints = (int) Math.floor(((Float) pointsAnim.getValue()).floatValue());
            double rotationRadians = Math.toRadians((rotationAnim != null ? ((Float) rotationAnim.getValue()).floatValue() : defaultRotation) - 90.0d);
            double numPointsDouble = numPoints;
            float roundedness = (Float) outerRoundnessAnim.getValue() / 100.0f;
            float radius = (Float) outerRadiusAnim.getValue();
            double radiusDouble = radius;
            float x = (float) (Math.cos(rotationRadians) * radiusDouble);
            float y = (float) (Math.sin(rotationRadians) * radiusDouble);
            path.moveTo(x, y);
            double anglePerPoint = (float) (6.283185307179586d / numPointsDouble);
            // numPoints is already whole, so the loop runs once per vertex; with 5 points it
            // visits angles −π/2 + k·2π/5 for k = 1 to 5, ending back at the start angle.
            double pointsCeil = Math.ceil(numPointsDouble);
            double currentAngle = rotationRadians + anglePerPoint;
            int i = 0;
            while (true) {
                double index = i;
                if (!(index < pointsCeil)) {
                    break;
                }
                float nextX = (float) (Math.cos(currentAngle) * radiusDouble);
                float nextY = (float) (Math.sin(currentAngle) * radiusDouble);
                if (roundedness != 0.0f) {
                    double previousTangent = (float) (Math.atan2(y, x) - 1.5707963267948966d);
                    float previousDx = (float) Math.cos(previousTangent);
                    float previousDy = (float) Math.sin(previousTangent);
                    double tangent = (float) (Math.atan2(nextY, nextX) - 1.5707963267948966d);
                    float dx = (float) Math.cos(tangent);
                    float dy = (float) Math.sin(tangent);
                    // Handles are radius·roundness·0.25 long and perpendicular to each vertex's
                    // radius.
                    float controlLength = radius * roundedness * 0.25f;
                    float cp1x = controlLength * previousDx;
                    float cp1y = controlLength * previousDy;
                    float cp2x = dx * controlLength;
                    float cp2y = controlLength * dy;
                    // The closing curve back to the start is first built alone in maskPath and
                    // measured. The main path's curve then ends at 0.9999 of that length, just
                    // short of the start, and close() joins the rest.
                    if (index == pointsCeil - 1.0d) {
                        Path lastSegment = this.maskPath;
                        lastSegment.reset();
                        lastSegment.moveTo(x, y);
                        float control1X = x - cp1x;
                        float control1Y = y - cp1y;
                        float control2X = nextX + cp2x;
                        float control2Y = nextY + cp2y;
                        lastSegment.cubicTo(control1X, control1Y, control2X, control2Y, nextX, nextY);
                        PathMeasure pathMeasure = this.pathMeasure;
                        pathMeasure.setPath(lastSegment, false);
                        float length = pathMeasure.getLength() * 0.9999f;
                        float[] point = this.position;
                        pathMeasure.getPosTan(length, point, null);
                        path.cubicTo(control1X, control1Y, control2X, control2Y, point[0], point[1]);
                        x = nextX;
                        y = nextY;
                    } else {
                        float control1Y = y - cp1y;
                        y = nextY;
                        path.cubicTo(x - cp1x, control1Y, nextX + cp2x, nextY + cp2y, nextX, y);
                        x = nextX;
                    }
                    currentAngle += anglePerPoint;
                } else {
                    // Without roundness, lines are drawn to every vertex except the last, which
                    // lies on the start, so close() draws that final edge.
                    x = nextX;
                    y = nextY;
                    if (index != pointsCeil - 1.0d) {
                        path.lineTo(x, y);
                        currentAngle += anglePerPoint;
                    }
                }
                i++;
            }
            PointF pointF = (PointF) positionAnim.getValue();
            path.offset(pointF.x, pointF.y);
            path.close();
        }
        // Reached after either branch; with a kind other than 0 or 1 the path stays empty but is
        // still closed, trimmed and marked current.
        path.close();
        // Trimming runs on the offset, closed path, using the contents gathered by setContents.
        this.trimPathHelper.apply(path);
        this.dirty = true;
        return path;
    }

    @Override 
    public final String getName() {
        return this.name;
    }
}
