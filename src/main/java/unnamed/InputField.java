/*
 * Holds the views of one drugstore choice row: address, check mark, divider and delivery, handed
 * in already found.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/** Views of a drugstore choice row (template_change_drugstore_item). */
public final class InputField {
    public final LinearLayoutCompat root;
    /**
     * Typed as plain View, so callers cast to the concrete widget before setting text or state.
     */
    public final View addressView;
    public final View checkedView;
    public final View dividerView;
    public final View deliveryView;

    public InputField(LinearLayoutCompat root, View addressView, View checkedView, View dividerView, View deliveryView) {
        this.root = root;
        this.addressView = addressView;
        this.checkedView = checkedView;
        this.dividerView = dividerView;
        this.deliveryView = deliveryView;
    }
}
