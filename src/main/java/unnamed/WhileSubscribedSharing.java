/*
 * All instances are equal and share one hash built from 0 and Long.MAX_VALUE; toString prints
 * "SharingStarted.WhileSubscribed(", then a joined list, then ")".
 */
package unnamed;

public final class WhileSubscribedSharing {

    @Override
    public final boolean equals(Object other) {
        return other instanceof WhileSubscribedSharing;
    }

    @Override
    public final int hashCode() {
        return Long.valueOf(0L).hashCode() * 31 + Long.valueOf(Long.MAX_VALUE).hashCode();
    }

    @Override
    public final String toString() {
        ReplayCache list = BarcodeUtils.finish(new ReplayCache(2));
        return UrlBuilder.buildString(new StringBuilder("SharingStarted.WhileSubscribed("),
                CollectionUtils.joinToString(list, null, null, null, null, 63), ')');
    }
}
