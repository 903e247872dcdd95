package unnamed;

/**
 * The name under which some screens read the app's shared state: the same static fields as
 * AppConstants, reached through this subclass, so there is one copy of each.
 */
public abstract class AppState extends AppConstants {
}
