/*
 * Single-constant enum; VALUE is the only instance the type can have.
 */
package unnamed;

public enum Singleton {
   VALUE;

   private Singleton() {}
}
