/*
 * On every scroll change in the view tree it is registered with, calls the held RangeSlider's G
 * method.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final RangeSlider slider;

    public RangeSliderScrollListener(RangeSlider slider) {
        this.slider = slider;
    }

    @Override
    public final void onScrollChanged() {
        slider.G();
    }
}
