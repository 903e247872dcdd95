/*
 * Exposes one shared instance of a class implementing Conscrypt's hostname verifier interface.
 */
package unnamed;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
   public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();
}
