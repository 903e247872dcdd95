/*
 * Tests a CaptureSessionConfig; also holds a shared WinnerFormatter(12) constant.
 */
package unnamed;

public interface ItemMatcher {
  WinnerFormatter DEFAULT_FILTER = new WinnerFormatter(12);

  boolean matches(CaptureSessionConfig captureConfig);
}
