/*
 * Holds a message's default instance, info string and object table, and decodes a flags integer
 * from the string's leading chars.
 */
package unnamed;

public final class MessageInfo {

  public final MessageLite defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public MessageInfo(
      MessageLite defaultInstance,
      String info,
      Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // Flags are packed in 13-bit chunks; chars at or above 0xD800 carry a continuation.
    int position = 0;
    char next = info.charAt(position++);
    if (next < 0xD800) {
      flags = next;
    } else {
      // For example, chars 0xD801 then 0x0002 give 1 | (2 << 13) = 0x4001.
      int result = next & 0x1FFF;
      int shift = 13;
      while ((next = info.charAt(position++)) >= 0xD800) {
        result |= (next & 0x1FFF) << shift;
        shift += 13;
      }
      flags = result | (next << shift);
    }
  }

  public final int getSyntax() {
    // Bit 0 set gives 1; otherwise bit 2 set gives 3, else 2.
    return (flags & 0x1) != 0 ? 1 : ((flags & 0x4) == 0x4 ? 3 : 2);
  }
}
