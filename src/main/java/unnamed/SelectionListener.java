package unnamed;

import app.model.SortOption;

/** Receives the sort option chosen in a sort list (ConfigurableHandler for PromocodesFragment). */
public interface SelectionListener {
    default void onOptionSelected(SortOption option) {
    }
}
