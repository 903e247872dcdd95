/*
 * Abstract holder for a named path made of PathSegment entries plus a fill type. The copy
 * constructor and setPathData copy segments through new PathSegment(...) instead of keeping the
 * caller's objects. When the new data has the same shape, setPathData overwrites the existing
 * segments in place.
 */
package unnamed;
import androidx.core.graphics.PathSegment;

public abstract class VectorPath extends FalseDefaults {
    public PathSegment[] pathData;
    public int fillType;
    public String pathName;

    public VectorPath() {
        this.pathData = null;
        this.fillType = 0;
    }

    /**
     * Requires copy.pathData to be non-null. fillType stays 0 instead of being taken from copy.
     */
    public VectorPath(VectorPath copy) {
        this.pathData = null;
        this.fillType = 0;
        this.pathName = copy.pathName;
        this.pathData = new PathSegment[copy.pathData.length];
        int i = 0;
        while (true) {
            PathSegment[] pathSegmentArr = copy.pathData;
            if (i < pathSegmentArr.length) {
                this.pathData[i] = new PathSegment(pathSegmentArr[i]);
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Returns the stored array itself, so callers see the in-place updates that setPathData makes.
     */
    public PathSegment[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    /**
     * newPathData must be non-null: a null value skips the reuse check and fails on .length in the
     * final branch. Reuse keeps the same array and segment objects when lengths, types and
     * parameter counts all match. For example, two segments with 2 and 6 params accept any
     * same-typed pair with 2 and 6 params and only get their values overwritten. Any mismatch
     * allocates fresh copies.
     */
    public void setPathData(PathSegment[] newPathData) {
        PathSegment[] pathSegmentArr = this.pathData;
        if (pathSegmentArr != null && newPathData != null && pathSegmentArr.length == newPathData.length) {
            // Reuse the existing segments in place when their shapes match
            boolean canReuse = true;
            int i = 0;
            while (i < this.pathData.length) {
                if (this.pathData[i].type != newPathData[i].type || this.pathData[i].params.length != newPathData[i].params.length) {
                    canReuse = false;
                    break;
                }
                i++;
            }
            if (canReuse) {
                int i2 = 0;
                while (i2 < newPathData.length) {
                    this.pathData[i2].type = newPathData[i2].type;
                    int j = 0;
                    while (j < newPathData[i2].params.length) {
                        this.pathData[i2].params[j] = newPathData[i2].params[j];
                        j++;
                    }
                    i2++;
                }
                return;
            }
            this.pathData = new PathSegment[newPathData.length];
            int i3 = 0;
            while (i3 < newPathData.length) {
                this.pathData[i3] = new PathSegment(newPathData[i3]);
                i3++;
            }
            return;
        }
        this.pathData = new PathSegment[newPathData.length];
        int i4 = 0;
        while (i4 < newPathData.length) {
            this.pathData[i4] = new PathSegment(newPathData[i4]);
            i4++;
        }
    }
}
