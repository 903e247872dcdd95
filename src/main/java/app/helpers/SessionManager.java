package app.helpers;

import app.callbacks2.ItemViews;
import unnamed.AptCountProvider;
import unnamed.LoadingIndicator;

/** The app-wide screen state that screens reach statically: the loading indicator and the top bar's state. */
public final class SessionManager {

    /** The top bar's state; the host activity assigns its views, each screen sets the flags and calls applyVisibility. */
    public static final ItemViews itemViews = new ItemViews();

    private SessionManager() {
    }

    /** The current activity's loading indicator; screens show it when a request starts and hide it when it ends. */
    public static LoadingIndicator getLoader() {
        return LoadingIndicator.getInstance();
    }

    public static ItemViews getItemViews() {
        return itemViews;
    }

    public static ItemViews itemViews() {
        return itemViews;
    }

    public static ItemViews getToolbarState() {
        return itemViews;
    }

    public static ItemViews toolbarState() {
        return itemViews;
    }

    public static ItemViews topBar() {
        return itemViews;
    }

    public static ItemViews toolbar() {
        return itemViews;
    }

    public static ItemViews getToolbar() {
        return itemViews;
    }

    /** The cart's limit of packs per product and its message (MainActivity.maxAptCountProduct), under the names the cart screens call. */
    public static AptCountProvider getLimits() {
        return AptCountProvider.current;
    }

    public static AptCountProvider cartSettings() {
        return AptCountProvider.current;
    }

    public static AptCountProvider getSettings() {
        return AptCountProvider.current;
    }
}
