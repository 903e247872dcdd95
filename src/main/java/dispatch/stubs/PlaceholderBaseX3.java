/*
 * Abstract class with no members, state or behaviour of its own.
 */
package dispatch.stubs;

public abstract class PlaceholderBaseX3 {
}
