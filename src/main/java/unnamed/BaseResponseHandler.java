/*
 * Abstract base for response callbacks that declares no members of its own.
 */
package unnamed;

public abstract class BaseResponseHandler implements ResponseCallback {
}
