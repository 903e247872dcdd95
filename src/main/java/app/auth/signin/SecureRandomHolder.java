/*
 * Holds one SecureRandom shared by the package, used for client nonces.
 */
package app.auth.signin;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom RANDOM = new SecureRandom();
}
