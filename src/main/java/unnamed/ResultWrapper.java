/*
 * Holds a capture session state; toString renders it as [Result: <Value: state>].
 */
package unnamed;

public final class ResultWrapper {
  public final Object value;

  public ResultWrapper(CaptureSessionState captureSessionState) {
    value = captureSessionState;
  }

  @Override
  public final String toString() {
    return "[Result: <" + ("Value: " + value) + ">]";
  }
}
