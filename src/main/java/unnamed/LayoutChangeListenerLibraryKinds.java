package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Library copy: the kinds of LayoutChangeListener that serve only library internals (Material
 * carousel and expandable badge container, which the served material library holds; CameraX
 * PreviewView, which no served library holds), moved here verbatim from LayoutChangeListener.
 * Not compiled (excluded in pom.xml); LayoutChangeListener keeps the app kinds 3 and default.
 */
final class LayoutChangeListenerLibraryKinds {
    // From LayoutChangeListener.onLayoutChange(View view, int newLeft, int newTop, int newRight,
    // int newBottom, int oldLeft, int oldTop, int oldRight, int oldBottom): switch (kind).
    static void onLayoutChange(int kind, Object target, View view, int newLeft, int newTop, int newRight, int newBottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                // Reacts only to size changes, not to moves. The work is posted so it runs after
                // the current layout pass.
                if ((newRight - newLeft) != (oldRight - oldLeft)
                        || (newBottom - newTop) != (oldBottom - oldTop)) {
                    view.post(new TaskRunnable2(19, carouselLayoutManager));
                }

                break;
            }
            case 1: {
                ExpandableContainer container = (ExpandableContainer) target;
                View indicatorView = container.indicatorView;
                View contentView = container.contentView;
                boolean relayout = false;

                // The indicator drawable is re-bounded only while the content is visible.
                if (contentView.getVisibility() == View.VISIBLE) {
                    IndicatorDrawable indicatorDrawable = container.indicatorDrawable;
                    if (indicatorDrawable != null) {
                        Rect bounds = new Rect();
                        contentView.getDrawingRect(bounds);
                        indicatorDrawable.setBounds(bounds);
                        indicatorDrawable.attachTo(contentView, null);
                    }
                }

                FrameLayout.LayoutParams contentParams
                        = (FrameLayout.LayoutParams) container.containerView.getLayoutParams();
                // Sizes include the margins, so a width of 200 with left and right margins of 8
                // gives 216.
                int contentWidth = newRight - newLeft + contentParams.rightMargin + contentParams.leftMargin;
                int contentHeight = newBottom - newTop + contentParams.topMargin + contentParams.bottomMargin;

                if (container.widthMode == 1
                        && container.widthSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    contentParams = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
                    if (container.widthSpec == ViewGroup.LayoutParams.WRAP_CONTENT
                            && indicatorView.getMeasuredWidth() != contentWidth) {
                        // The width is at least contentWidth and is otherwise limited by maxWidth
                        // and by the measured width minus padding on both sides. With content 216,
                        // maxWidth 300, measured 400 and padding 20, this gives max(216, min(300,
                        // 360)) = 300.
                        contentParams.width = Math.max(contentWidth, Math.min(container.maxWidth,
                                container.getMeasuredWidth() - container.horizontalPadding * 2));

                        relayout = true;
                    }

                    // The height only grows to fit and is never reduced here.
                    if (indicatorView.getMeasuredHeight() < contentHeight) {
                        contentParams.height = contentHeight;
                        relayout = true;
                    }

                    // setLayoutParams requests a new layout, which fires this listener again, so
                    // it is called only when a value changed.
                    if (relayout) {
                        indicatorView.setLayoutParams(contentParams);
                    }
                }

                break;
            }
            case 2: {
                PreviewView previewView = (PreviewView) target;
                boolean requiredNewLayers = ((newRight - newLeft) != (oldRight - oldLeft) || (newBottom - newTop) != (oldBottom - oldTop));

                if (requiredNewLayers) {
                    previewView.b();
                }

                // a(true) runs on every size change, and otherwise only when h is non-null and i
                // is false.
                if (requiredNewLayers || previewView.h != null && !previewView.i) {
                    previewView.a(true);
                }

                break;
            }
        }
    }
}
