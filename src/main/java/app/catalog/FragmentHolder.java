/*
 * Holds one SearchFragment2 reference that is fixed at construction.
 */
package app.catalog;

public final class FragmentHolder {
    public final SearchFragment2 fragment;

    public FragmentHolder(SearchFragment2 fragment) {
        this.fragment = fragment;
    }
}
