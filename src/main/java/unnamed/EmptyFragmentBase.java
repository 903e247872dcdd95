/*
 * Final subclass of FragmentBase that adds no members.
 */
package unnamed;

public final class EmptyFragmentBase extends FragmentBase {
}
