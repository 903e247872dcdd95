/*
 * Holds one static SecureRandom shared by all callers.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class RandomUtil {
    public static final SecureRandom secureRandom = new SecureRandom();
}
