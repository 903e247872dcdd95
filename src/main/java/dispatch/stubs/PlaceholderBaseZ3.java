/*
 * Empty abstract class, holding no members, state or behaviour itself.
 */
package dispatch.stubs;

public abstract class PlaceholderBaseZ3 {
}
