/*
 * Describes one image frame through getters for its data, rotation, format, transform matrix and
 * timestamp.
 */
package unnamed;

import android.graphics.Matrix;

public interface FrameInfo {

    yv3 getImageData();

    int getRotation();

    int getFormat();

    Matrix getTransformMatrix();

    long getTimestamp();
}
