/*
 * Abstract base joining ResultContract and ResultMarker, adding no members.
 */
package unnamed;

public abstract class BaseResult implements ResultContract, ResultMarker {
}
