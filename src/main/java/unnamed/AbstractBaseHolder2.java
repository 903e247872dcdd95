/*
 * Declares an abstract subclass of mv4 that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseHolder2 extends mv4 {
}
