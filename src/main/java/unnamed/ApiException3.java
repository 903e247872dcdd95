/*
 * Checked exception that carries an ErrorCode alongside its message text.
 */
package unnamed;

public final class ApiException3 extends Exception {
    public final ErrorCode code;

    public ApiException3(String str, ErrorCode errorCode) {
        super(str);
        this.code = errorCode;
    }
}
