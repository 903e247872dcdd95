package unnamed;

/**
 * The name under which the receipt screens read the app's debug flag: AppConstants.debug, reached
 * through this subclass, so there is one copy of it.
 */
public abstract class NetworkLog extends AppConstants {
}
