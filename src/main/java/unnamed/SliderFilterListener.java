/*
 * Keeps the price filter dialog's text inputs in step with its two-thumb range slider when the
 * user drags it.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.slider.RangeSlider;

public final class SliderFilterListener implements RangeSlider.OnChangeListener {

    public final ChangeFilterDialog fragment;

    public SliderFilterListener(ChangeFilterDialog changeFilterDialog) {
        this.fragment = changeFilterDialog;
    }

    public final void onValueChange(RangeSlider rangeSlider2, float value, boolean z) {
        RangeSlider rangeSlider = (RangeSlider) rangeSlider2;
        String str = ChangeFilterDialog.keyword;
        // Only user-driven changes are copied, so setting slider values from code does not
        // overwrite the inputs.
        if (z) {
            ChangeFilterDialog changeFilterDialog = this.fragment;
            ModalChangeFilterBinding changeFilterBinding = changeFilterDialog.binding;
            AppCompatEditText appCompatEditText = (AppCompatEditText) changeFilterBinding.minPriceInput;
            // Thumb values are truncated to int before display, so values 149.7 and 3000.2 show as
            // "149" and "3000"; index 1 requires a second thumb.
            appCompatEditText.setText(String.valueOf((int) ((Number) rangeSlider.getValues().get(0)).floatValue()));
            ModalChangeFilterBinding changeFilterBinding2 = changeFilterDialog.binding;
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) changeFilterBinding2.maxPriceInput;
            appCompatEditText2.setText(String.valueOf((int) ((Number) rangeSlider.getValues().get(1)).floatValue()));
            // The dialog also records the slider's whole range, not the selected thumbs, as its
            // bounds.
            changeFilterDialog.minBound = (int) rangeSlider.getValueFrom();
            changeFilterDialog.maxBound = (int) rangeSlider.getValueTo();
        }
    }
}
