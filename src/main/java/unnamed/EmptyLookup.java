/*
 * VideoProfileProvider with no entries: every index is absent and getItem returns null.
 */
package unnamed;

public final class EmptyLookup implements VideoProfileProvider {
    @Override // unnamed.VideoProfileProvider
    public final boolean hasItem(int i) {
        return false;
    }

    @Override // unnamed.VideoProfileProvider
    public final VideoProfile getItem(int i) {
        return null;
    }
}
