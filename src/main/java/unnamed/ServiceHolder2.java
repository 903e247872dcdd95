/*
 * Holds two static volatile references, so a value assigned on one thread is visible to others.
 */
package unnamed;

public abstract class ServiceHolder2 {
    public static volatile ClickListener secondService;
    public static volatile ResourceHub firstService;
}
