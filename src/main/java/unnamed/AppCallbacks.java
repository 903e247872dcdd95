package unnamed;

import java.util.ArrayList;

/**
 * The app-wide list of lifecycle observers that screens join while they live (AuthActivity adds
 * itself in onCreate and leaves in onDestroy).
 */
public final class AppCallbacks {
    public static final AppCallbacks instance = new AppCallbacks();

    public final ArrayList<Object> observers = new ArrayList<>();

    private AppCallbacks() {
    }
}
