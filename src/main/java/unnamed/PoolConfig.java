package unnamed;

/**
 * The handler that the filter list callback hands to MultiTypeAdapter's filter-group list (kind
 * 8). That list keeps no handler: its values are picked in FilterValuesAdapter.
 */
public final class PoolConfig implements FilterListener {
    public final int kind;

    public PoolConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFilterSelected(FilterOption option) {
    }
}
