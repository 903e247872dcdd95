/*
 * Abstract ConstantsSource base holding one static FactoryHolder2, built with 21 when the class
 * loads.
 */
package unnamed;

public abstract class FlagDefaults implements ConstantsSource {
   public static final FactoryHolder2 FACTORY = new FactoryHolder2(21);

}
