/*
 * Abstract base that adds nothing of its own to ServiceLoaderHelper.
 */
package unnamed;

public abstract class AbstractPipeline extends ServiceLoaderHelper {
}
