/*
 * Callback that receives a new integer value, stores it in a shared MutableInt and then refreshes
 * a bottom sheet. It first recomputes the value map's range from the current min and max, then
 * redraws keys, labels, colors, sizes and items around the anchor view.
 */
package unnamed;
import kotlin.Unit;

import android.view.View;

import java.util.List;

public final class StateUpdater implements ValueFunction {
    public final MutableInt valueState;
    public final MutableInt minState;
    public final MutableInt maxState;
    public final java.util.LinkedHashMap valueMap;
    public final List keys;
    public final List labels;
    public final java.util.LinkedHashMap colorMap;
    public final java.util.LinkedHashMap sizeMap;
    public final View anchorView;
    public final List items;

    public StateUpdater(MutableInt valueState, MutableInt minState, MutableInt maxState,
                        java.util.LinkedHashMap valueMap,
                        List keys, List labels,
                        java.util.LinkedHashMap colorMap,
                        java.util.LinkedHashMap sizeMap,
                        View anchorView, List items) {
        this.valueState = valueState;
        this.minState = minState;
        this.maxState = maxState;
        this.valueMap = valueMap;
        this.keys = keys;
        this.labels = labels;
        this.colorMap = colorMap;
        this.sizeMap = sizeMap;
        this.anchorView = anchorView;
        this.items = items;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing throws NullPointerException for a null argument and ClassCastException for a
        // non-Integer.
        int value = (Integer) obj;

        // Stored before the updates so that updateViews receives the new value through valueState.
        this.valueState.value = value;

        // Uses whatever min and max the shared states hold at call time; this call does not change
        // them.
        BottomSheetUtils.updateRange(valueMap, minState.value, maxState.value);

        BottomSheetUtils.updateViews(keys, labels, colorMap, sizeMap, anchorView, maxState, minState, items, valueState.value);

        // Returns Unit so the class can serve as a Kotlin function.
        return Unit.INSTANCE;
    }
}
