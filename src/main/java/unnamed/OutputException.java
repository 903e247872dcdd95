/*
 * IOException whose message is built by whichever constructor is used: file paths, output-buffer
 * overflow details, a memory-limit notice or a status code.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class OutputException extends IOException {
   public OutputException(File file, File target, String message) {
      // The target part is omitted when null: file a, target null and message m give "a: m", while
      // target b gives "a -> b: m".
      super(file.toString() + (target != null ? " -> " + target : "") + ": ".concat(message));
   }

   public OutputException(long position, long limit, int length, IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat("Pos: " + position + ", limit: " + limit + ", len: " + length), cause);
   }

   public OutputException(String message, IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), cause);
   }

   public OutputException(IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
   }

   /**
    * Both sizes are in kilobytes and are only formatted into the text, not checked.
    */
   public OutputException(long neededKb, int limitKb) {
      super(neededKb + " kb of memory would be needed; limit was " + limitKb + " kb. If the file is not corrupt, consider increasing the memory limit.");
   }

   public OutputException(String message, int statusCode, IOException cause) {
      super(Format2.format(statusCode, message, ", status code: "), cause);
   }

   public OutputException(String message) {
      super(message);
   }
}
