package packet;

/**
 * Carrier for a packet type and its payload. Encoding converts it into the
 * textual or binary representation.
 */
public final class Packet {

  /**
   * Type label; the codec turns it into a single-character numeric code from its type table.
   */
  public final String type;
  /**
   * A byte[] payload is sent as-is; any other payload is stringified after the type code.
   */
  public final Object data;

  /**
   * Creates a new packet carrying a type and payload.
   *
   * @param data         payload content; may be {@code null}, binary, or string.
   * @param type         packet type label.
   */
  public Packet(Object data, String type) {
    this.type = type;
    this.data = data;
  }
}
