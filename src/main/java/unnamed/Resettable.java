/*
 * Contract for objects that are bound to a CaptureResult2 and later reset.
 */
package unnamed;

public interface Resettable {
    void bind(CaptureResult2 result);

    void reset();
}
