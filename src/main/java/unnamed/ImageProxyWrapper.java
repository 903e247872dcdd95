/*
 * Adapts an android.media.Image to ImageBuffer by wrapping it in a CloseableImageWrapper and
 * passing size, format, unwrap and close through to that wrapper. Plane proxies and frame info are
 * built once in the constructor, so getPlanes returns the same array on every call, while
 * getPlaneList asks the wrapper again each time.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

import java.util.List;

public final class ImageProxyWrapper implements ImageBuffer {
    public final PlaneProxy[] planes;
    public final CloseableImageWrapper image;
    public final ImageProxyInfo imageInfo;

    public ImageProxyWrapper(Image image) {
        this.image = new CloseableImageWrapper(image);
        List<ByteBufferSource> nativePlanes = this.image.getPlaneList();
        // One proxy per plane, in the wrapper's plane order.
        planes = new PlaneProxy[nativePlanes.size()];
        for (int index = 0; index < nativePlanes.size(); index++) {
            planes[index] = new PlaneProxy((ByteBufferSource) nativePlanes.get(index));
        }
        TagBundle tag = TagBundle.EMPTY;
        long numericField = this.image.getTimestamp();
        Matrix matrix = new Matrix();
        // Frame info carries an empty tag, the image timestamp and a new identity Matrix, with 0
        // in the two other fields.
        imageInfo = new ImageProxyInfo(tag, numericField, 0, matrix, 0);
    }

    @Override
    public FrameInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public Image getImage() {
        // Returns whatever the wrapper unwraps for the Image class, cast back to Image.
        return (Image) image.unwrap(Image.class);
    }

    @Override
    public Object unwrap(Class type) {
        return image.unwrap(type);
    }

    @Override
    public void close() {
        image.close();
    }

    @Override
    public int getFormat() {
        return image.format;
    }

    @Override
    public PlaneInfo[] getPlanes() {
        return planes;
    }

    @Override
    public int getHeight() {
        return image.height;
    }

    @Override
    public int getWidth() {
        return image.width;
    }

    @Override
    public List<ByteBufferSource> getPlaneList() {
        return image.getPlaneList();
    }
}
