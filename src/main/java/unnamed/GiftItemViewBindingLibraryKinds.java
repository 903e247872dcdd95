package unnamed;

/**
 * Library copy: the members of GiftItemViewBinding that serve only a library internal (the outline
 * path calculation of Material's shape appearance: corner and edge treatments, path listeners),
 * moved here verbatim from GiftItemViewBinding. Not compiled (excluded in pom.xml);
 * GiftItemViewBinding keeps the gift item's view binding.
 */
final class GiftItemViewBindingLibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    static final class GiftItemViewBinding {

    /**
     * Every per-corner and per-edge slot, indexed 0 to 3, is filled up front so calculatePath only
     * resets objects and never allocates them.
     */
    public GiftItemViewBinding() {
        edgeTreatments = new OutlinePath[4];
        edgeTransforms = new Matrix[4];
        edgeOffsetMatrices = new Matrix[4];
        cornerPoint = new PointF();
        edgePath = new Path();
        rectPath = new Path();
        cornerTreatment = new OutlinePath();
        edgePoints = new float[2];
        tempPoints = new float[2];
        tempPath = new Path();
        labelBlock = new Path();
        for (int i = 0; i < 4; i++) {
            ((OutlinePath[]) edgeTreatments)[i] = new OutlinePath();
            ((Matrix[]) edgeTransforms)[i] = new Matrix();
            ((Matrix[]) edgeOffsetMatrices)[i] = new Matrix();
        }
    }

    /**
     * Only the main thread shares one instance, because calculatePath overwrites its buffers.
     * Other threads get a fresh instance on every call.
     */
    public static GiftItemViewBinding getInstance() {
        return Looper.getMainLooper().getThread() == Thread.currentThread() ? SharedPathProvider.INSTANCE : new GiftItemViewBinding();
    }

    /**
     * Corners and edges use a clockwise index: 0 is top-right, 1 bottom-right, 2 bottom-left and 3
     * top-left. When cornerSizes is non-null it replaces the model sizes and must hold at least
     * four entries.
     */
    public void calculatePath(CornerShapeModel shapeModel, float[] cornerSizes, float interpolation, RectF rectF, PathListener listener, Path path) {

        Matrix[] edgeMatrices = (Matrix[]) this.edgeOffsetMatrices;
        float[] points = (float[]) this.edgePoints;
        OutlinePath[] cornerPaths = (OutlinePath[]) this.edgeTreatments;
        Matrix[] cornerMatrices = (Matrix[]) this.edgeTransforms;
        // All reused paths are rewound first because they still hold the previous call's geometry.
        path.rewind();
        Path edgeOutline = (Path) this.edgePath;
        edgeOutline.rewind();
        Path boundsPath = (Path) this.rectPath;
        boundsPath.rewind();
        boundsPath.addRect(rectF, Path.Direction.CW);
        for (int i = 0; i < 4; i++) {
            PointF pointF = (PointF) this.cornerPoint;
            CornerExtent cornerSize = cornerSizes == null ? i != 1 ? i != 2 ? i != 3 ? shapeModel.topRightSize : shapeModel.topLeftSize : shapeModel.bottomLeftSize : shapeModel.bottomRightSize : new FixedCornerExtent(cornerSizes[i]);
            CornerShape cornerShape = i != 1 ? i != 2 ? i != 3 ? shapeModel.topRightCorner : shapeModel.topLeftCorner : shapeModel.bottomLeftCorner : shapeModel.bottomRightCorner;
            OutlinePath cornerPath = cornerPaths[i];
            cornerShape.getClass();
            cornerShape.buildCorner(cornerPath, interpolation, cornerSize.resolve(rectF));
            // Rotation per corner is 90, 180, 270 and 0 degrees for i = 0..3, so a single local
            // corner shape fits every corner.
            float angle = ((i + 1) % 4) * 90;
            cornerMatrices[i].reset();
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        pointF.set(rectF.right, rectF.top);
                    } else {
                        pointF.set(rectF.left, rectF.top);
                    }
                } else {
                    pointF.set(rectF.left, rectF.bottom);
                }
            } else {
                pointF.set(rectF.right, rectF.bottom);
            }
            // The corner shape is built in a local frame, rotated by preRotate and then moved to
            // the rect corner.
            cornerMatrices[i].setTranslate(pointF.x, pointF.y);
            cornerMatrices[i].preRotate(angle);
            OutlinePath cornerEnd = cornerPaths[i];
            points[0] = cornerEnd.endX;
            points[1] = cornerEnd.endY;
            cornerMatrices[i].mapPoints(points);
            edgeMatrices[i].reset();
            // Edge i starts at the mapped end of corner i and uses the same rotation, so it runs
            // toward the start of corner i+1.
            edgeMatrices[i].setTranslate(points[0], points[1]);
            edgeMatrices[i].preRotate(angle);
        }
        for (int i2 = 0; i2 < 4; i2++) {
            OutlinePath cornerStart = cornerPaths[i2];
            points[0] = cornerStart.startX;
            points[1] = cornerStart.startY;
            cornerMatrices[i2].mapPoints(points);
            // Only the first corner start uses moveTo and later ones use lineTo, so the outline
            // stays one contour.
            if (i2 == 0) {
                path.moveTo(points[0], points[1]);
            } else {
                path.lineTo(points[0], points[1]);
            }
            cornerPaths[i2].applyTo(cornerMatrices[i2], path);
            if (listener != null) {
                OutlinePath shadowPath = cornerPaths[i2];
                Matrix cornerMatrix = cornerMatrices[i2];
                OutlineDrawable drawable = (OutlineDrawable) listener.delegate;
                BitSet shadowFlags = drawable.shadowFlags;
                shadowPath.getClass();
                // Corners use shadow flag bits 0 to 3 and edges use 4 to 7. The commands and
                // matrix are copied so later buffer reuse cannot alter the recorded shadow.
                shadowFlags.set(i2, false);
                DrawCommand[] cornerCommands = drawable.cornerCommands;
                shadowPath.finishAt(shadowPath.endAngle);
                Matrix cornerMatrixCopy = new Matrix(cornerMatrix);
                ArrayList commandList = new ArrayList<>(shadowPath.commands);
                cornerCommands[i2] = new GroupDrawCommand(commandList, cornerMatrixCopy);
            }
            int next = (i2 + 1) % 4;
            OutlinePath currentEnd = cornerPaths[i2];
            points[0] = currentEnd.endX;
            points[1] = currentEnd.endY;
            cornerMatrices[i2].mapPoints(points);
            OutlinePath nextStart = cornerPaths[next];
            float[] nextPoints = (float[]) this.tempPoints;
            nextPoints[0] = nextStart.startX;
            nextPoints[1] = nextStart.startY;
            cornerMatrices[next].mapPoints(nextPoints);
            float distance = (float) Math.hypot(points[0] - nextPoints[0], points[1] - nextPoints[1]);
            // The edge length is the gap between the corner end and the next corner start, less
            // 0.001 and clamped at 0. A 10-unit gap gives 9.999, and coinciding points give 0.
            float edgeLength = Math.max((float) (distance - 0.001f), 0.0f);
            OutlinePath edgeStart = cornerPaths[i2];
            points[0] = edgeStart.endX;
            points[1] = edgeStart.endY;
            cornerMatrices[i2].mapPoints(points);
            // Edges 1 and 3 measure the end point's horizontal distance from the rect center;
            // edges 0 and 2 measure the vertical distance.
            float centerDistance = (i2 == 1 || i2 == 3) ? Math.abs(rectF.centerX() - points[0]) : Math.abs(rectF.centerY() - points[1]);
            Path clipPath = (Path) this.tempPath;
            OutlinePath edgeShapePath = (OutlinePath) this.cornerTreatment;
            // Every edge is built from the local origin, starting at 270 degrees, before being
            // mapped by its edge matrix.
            edgeShapePath.reset(0.0f, 0.0f, 270.0f, 0.0f);
            EdgeShape edgeShape = i2 != 1 ? i2 != 2 ? i2 != 3 ? shapeModel.rightEdge : shapeModel.topEdge : shapeModel.leftEdge : shapeModel.bottomEdge;
            edgeShape.buildEdge(edgeLength, centerDistance, interpolation, edgeShapePath);
            clipPath.reset();
            edgeShapePath.applyTo(edgeMatrices[i2], clipPath);
            // Edges that reach into a corner are drawn separately and merged at the end.
            if (edgeShape.requiresSeparatePath() || edgeIntersects(clipPath, i2) || edgeIntersects(clipPath, next)) {
                clipPath.op(clipPath, boundsPath, Path.Op.DIFFERENCE);
                points[0] = edgeShapePath.startX;
                points[1] = edgeShapePath.startY;
                edgeMatrices[i2].mapPoints(points);
                // A separately drawn edge starts its own contour in edgeOutline so it does not
                // join the main outline.
                edgeOutline.moveTo(points[0], points[1]);
                edgeShapePath.applyTo(edgeMatrices[i2], edgeOutline);
            } else {
                edgeShapePath.applyTo(edgeMatrices[i2], path);
            }
            if (listener != null) {
                Matrix matrix = edgeMatrices[i2];
                ((OutlineDrawable) listener.delegate).shadowFlags.set(i2 + 4, false);
                edgeShapePath.finishAt(edgeShapePath.endAngle);
                Matrix matrix2 = new Matrix(matrix);
                ArrayList arrayList = new ArrayList(edgeShapePath.commands);
                ((OutlineDrawable) listener.delegate).edgeCommands[i2] = new GroupDrawCommand(arrayList, matrix2);
            }
        }
        path.close();
        edgeOutline.close();
        // The union runs only when some edge was drawn separately.
        if (edgeOutline.isEmpty()) {
            return;
        }
        path.op(edgeOutline, Path.Op.UNION);
    }

    /**
     * Builds corner i's outline into the reused labelBlock path and intersects the given path with
     * it in place, so callers receive the path already changed.
     */
    public boolean edgeIntersects(Path path, int i) {
        Path cornerOutline = (Path) this.labelBlock;
        cornerOutline.reset();
        ((OutlinePath[]) this.edgeTreatments)[i].applyTo(((Matrix[]) this.edgeTransforms)[i], cornerOutline);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        cornerOutline.computeBounds(rectF, true);
        path.op(cornerOutline, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // Returns true when the intersection's bounds have positive width and height.
        return !rectF.isEmpty() || rectF.width() > 1.0f && rectF.height() > 1.0f;
    }
    }
}
