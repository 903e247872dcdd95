package unnamed;

public abstract class FramePadding {

  /**
   * Example: length 10, flag 8 set, padding 4 gives 10 - 1 - 4 = 5.
   */
  public static int unpaddedLength(int length, int flags, int padding) {
    // flag 8 reserves one byte of the frame for the padding length
    if ((flags & 8) != 0) {
      length--;
    }
    if (padding <= length) {
      return length - padding;
    } else {
      Failures.fail(ErrorFactory.buildMessage(padding, "PROTOCOL_ERROR padding ", length,
          " > remaining length "));
      return 0;
    }
  }
}
