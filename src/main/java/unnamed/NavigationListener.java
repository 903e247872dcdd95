package unnamed;

import android.view.MenuItem;

/** Receives the selection of a bottom navigation menu item. */
public interface NavigationListener {
    boolean onNavigationItemSelected(MenuHost menuHost, MenuItem menuItem);

    void onDetachedNoop(MenuHost menuHost);
}
