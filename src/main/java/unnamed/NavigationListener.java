package unnamed;
import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

/** Receives the selection of a bottom navigation menu item. */
public interface NavigationListener {
    boolean onNavigationItemSelected(MenuBuilder menuHost, MenuItem menuItem);

    void onDetachedNoop(MenuBuilder menuHost);
}
