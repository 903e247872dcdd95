/*
 * Abstract type that adds nothing to ServiceLoaderHelper; subclasses inherit its members directly.
 */
package unnamed;

public abstract class AbstractResponseBase extends ServiceLoaderHelper {
}
