/*
 * Two shared factory instances, each built once when the class loads.
 */
package unnamed;

public abstract class DefaultFactories {

    public static final ThreadExecutor firstFactory = new ThreadExecutor(3);
    public static final DefaultFactory secondFactory = new DefaultFactory(5);

}
