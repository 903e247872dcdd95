package unnamed;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageLoadListener implements ResultFilter {
    public final ShapeableImageView imageView;
    public final int mode;

    public ImageLoadListener(ShapeableImageView shapeableImageView, int i) {
        this.mode = i;
        this.imageView = shapeableImageView;
    }

    @Override
    public final boolean onFailed(ImageLoadException exception) {
        switch (mode) {
            case 0:
                // getClass throws NullPointerException when exception is null.
                exception.getClass();
                // 8 is View.GONE, so the failed image also takes no layout space.
                imageView.setVisibility(8);
                return false;
            default:
                exception.getClass();
                imageView.setVisibility(8);
                return false;
        }
    }

    @Override
    public final boolean onReady(Object obj, int i, Object obj2) {
        switch (mode) {
            case 0:
                obj2.getClass();
                // throw null raises NullPointerException, so an i of 0 is rejected.
                if (i == 0) {
                    throw null;
                }
                // 0 is View.VISIBLE.
                imageView.setVisibility(0);
                return false;
            default:
                obj2.getClass();
                if (i == 0) {
                    throw null;
                }
                imageView.setVisibility(0);
                return false;
        }
    }
}
