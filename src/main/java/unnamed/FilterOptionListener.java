package unnamed;

/**
 * Receives a chosen filter option (OrderItemAdapter's source). ObjectWrapper applies it to the
 * search screen, ResourceHub opens the sub-catalog for it; each implements only its own method.
 */
public interface FilterOptionListener {
    default void onFilterOptionSelected(FilterOption filterOption) {
    }

    default void openSubCatalog(FilterOption filterOption) {
    }
}
