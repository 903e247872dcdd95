/*
 * Holds one shared ObjectFactory, created with argument 24 when the class loads.
 */
package unnamed;

public abstract class GlobalFactories {
   public static final ObjectFactory defaultFactory = new ObjectFactory(24);
}
