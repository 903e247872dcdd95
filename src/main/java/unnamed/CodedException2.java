/*
 * Checked exception that keeps a numeric code, wrapped in a LongHolder, next to its message.
 */
package unnamed;

public class CodedException2 extends Exception {
      public final transient LongHolder errorCode;

      public CodedException2(long code, String message) {
         super(message);
         this.errorCode = new LongHolder(code);
      }

}
