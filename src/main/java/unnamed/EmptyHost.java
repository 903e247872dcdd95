/*
 * HostBase subclass that adds no members; all behavior is inherited unchanged.
 */
package unnamed;

public final class EmptyHost extends HostBase {

}
