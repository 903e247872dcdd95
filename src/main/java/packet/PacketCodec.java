package packet;

import M.n_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Utility class that translates between {@link Packet} objects and their
 * encoded representation, handling both textual and binary payloads.
 */
public abstract class PacketCodec {

  public static final n_2 typeCodes =
      new n_2();

  public static final HashMap typeNames =
      new HashMap();

  public static final Packet errorPacket =
      new Packet("parser error", "error");

  static {
    // Numeric codes of the packet types.
    typeCodes.put("open", 0);
    typeCodes.put("close", 1);
    typeCodes.put("ping", 2);
    typeCodes.put("pong", 3);
    typeCodes.put("message", 4);
    typeCodes.put("upgrade", 5);
    typeCodes.put("noop", 6);

    // Reverse index used during decoding to resolve a numeric code to its type name.
    for (Map.Entry entry : (Set<Map.Entry>) typeCodes.entrySet()) {
      // The keys are the stored code values, so the lookups in decodePacket with an autoboxed int
      // rely on those values being Integers.
      typeNames.put(entry.getValue(), entry.getKey());
    }
  }

  /**
   * Decodes a textual frame into a {@link Packet} instance. Falls back to
   * {@link #errorPacket} when the frame is malformed.
   *
   * @param data raw payload consisting of a single-character type code followed by
   *             an optional body.
   * @return decoded packet or the dedicated {@link #errorPacket} sentinel.
   */
  public static Packet decodePacket(String data) {
    int typeNum = -1;
    try {
      typeNum = Character.getNumericValue(data.charAt(0));
    } catch (IndexOutOfBoundsException ignored) {
    }

    // Assumes the codes run from 0 to size-1 with no gaps, so size() bounds the valid range. An
    // empty frame keeps -1 and is rejected here. A non-digit gives -1 or a value of 10 or more
    // ('a' gives 10) and is rejected too. A null frame is not caught and throws
    // NullPointerException above.
    if (typeNum < 0 || typeNum >= typeNames.size()) {
      return errorPacket;
    }

    // A lone type character decodes with null data, e.g. "2" becomes ping with no body.
    if (data.length() > 1) {
      return new Packet(data.substring(1), (String) typeNames.get(typeNum));
    }

    return new Packet(null, (String) typeNames.get(typeNum));
  }

  /**
   * Encodes a {@link Packet} and delivers it via the provided callback. Binary
   * payloads are forwarded as {@code byte[]}.
   *
   * @param packet       packet to encode.
   * @param callback     sink that will receive the encoded payload.
   */
  public static void encodePacket(Packet packet, PacketCallback callback) {
    // Binary payloads carry no type-code prefix.
    if (packet.data instanceof byte[]) {
      callback.deliver(packet.data);
    } else {
      // Example: type message with data "hi" gives "4hi"; null data gives just "4".
      callback.deliver(
          String.valueOf(typeCodes.get(packet.type)) +
              (packet.data != null ? String.valueOf(packet.data) : ""));
    }
  }
}
