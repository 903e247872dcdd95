/*
 * Receives search text as it changes and when it is submitted.
 */
package unnamed;

public interface SearchQueryListener {
    boolean onQueryTextChange(String query);
    boolean onQueryTextSubmit(String query);
}
