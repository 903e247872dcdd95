/*
 * Focus listener that, on any focus change, posts a VisibilityRunnable to the image view: mode 1
 * for kind 0 and mode 0 otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImageFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final ImageView target;

    public ImageFocusListener(ImageView imageView, int kind) {
        this.kind = kind;
        target = imageView;
    }


    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ImageView imageView = this.target;
        // hasFocus is never read, so gaining and losing focus post the same task; posting runs it
        // later from the view's queue.
        switch (kind) {
            case 0:
                if (imageView != null) {
                    imageView.post(new VisibilityRunnable(imageView, 1));
                }
                return;
            default:
                if (imageView != null) {
                    imageView.post(new VisibilityRunnable(imageView, 0));
                }
                return;
        }
    }

}
