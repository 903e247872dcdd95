/*
 * Global-layout listener that calls G() on its RangeSlider each time the view tree it is
 * registered on reports a global layout.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.slider.RangeSlider;

public final class SliderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RangeSlider slider;

    public SliderLayoutListener(RangeSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void onGlobalLayout() {
        slider.G();
    }
}
