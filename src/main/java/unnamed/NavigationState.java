package unnamed;

/**
 * Where MainActivity is in opening an igroteka link: nothing pending, waiting for login, opening
 * the web view, going home first, or home shown and waiting for its new view. maybeOpenWebView
 * compares ordinals, so the order matters.
 */
public enum NavigationState {
    IDLE,
    AUTHORIZING,
    OPEN,
    NAVIGATE_HOME,
    OPEN_ON_HOME
}
