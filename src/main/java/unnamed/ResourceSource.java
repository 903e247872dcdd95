/*
 * Loads a named resource as bytes and fails with ResourceException. It also holds three shared
 * constants, created when the interface is initialized.
 */
package unnamed;

public interface ResourceSource {
   WinnerFormatter WINNER_FORMATTER = new WinnerFormatter(9);
   FactoryHolder2 FACTORY_HOLDER = new FactoryHolder2(9);
   ObjectFactory OBJECT_FACTORY = new ObjectFactory(10);

   byte[] loadBytes(String name) throws ResourceException;
}
