package unnamed;

/**
 * A product list's banner result kept in ProductListAdapter.cachedBanners: the banner and its
 * ordinal, handed back to the list's listener (onItemUpdated) when the slot is bound again.
 */
public final class CachedPrice {
    public final PrizeBanner data;
    public final int index;

    public CachedPrice(PrizeBanner data, int index) {
        this.data = data;
        this.index = index;
    }
}
