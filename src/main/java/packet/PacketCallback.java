package packet;

/**
 * Callback contract used when encoding {@link Packet packets}. Implementations
 * receive either the string representation or the binary payload.
 */
public interface PacketCallback {

  /**
   * Invoked with the encoded packet contents.
   *
   * @param data encoded packet data, either as {@code String} or {@code byte[]}.
   */
  void deliver(Object data);
}
