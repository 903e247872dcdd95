/*
 * Callback that flips the selected flag of one product in either the fragment's recommendations or
 * its analogs list, then tells the matching slider adapter to redraw that position. Type 0 picks
 * recommendations; any other value picks analogs. Each call returns Unit.INSTANCE.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import app.model.Product;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ToggleItemAction implements Function0 {
    public final ProductFragment fragment;
    public final int position;
    public final Product item;

    public final int type;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0 -> {
                ((Product) this.fragment.recommendations.get(this.position)).selected = !this.item.selected;

                // The new flag is the negation of the captured item's flag, not read back from the
                // list entry at position.
                SectionAdapter recommendedSliderAdapter = this.fragment.recommendedSliderAdapter;
                if (recommendedSliderAdapter == null) {
                    // An adapter not yet assigned throws UninitializedPropertyAccessException; the
                    // following throw null only satisfies the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("recommendedSliderAdapter");
                    throw null;
                }
                recommendedSliderAdapter.notifyItemChanged(this.position);
                return Unit.INSTANCE;
            }
            default -> {
                List list = fragment.analogs;

                ((Product) list.get(this.position)).selected = !this.item.selected;

                SectionAdapter analogSliderAdapter = fragment.analogSliderAdapter;
                if (analogSliderAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analogSliderAdapter");
                    throw null;
                }
                analogSliderAdapter.notifyItemChanged(this.position);
                return Unit.INSTANCE;
            }
        }
    }

    public ToggleItemAction(ProductFragment fragment, int position, Product item, int type) {
        this.type = type;
        this.fragment = fragment;
        this.position = position;
        this.item = item;

    }


}
