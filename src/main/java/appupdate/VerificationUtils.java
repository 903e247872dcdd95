/*
 * Holds one shared static CartPostRequest created with a fixed name string.
 */
package appupdate;

import app.catalog.CartPostRequest;

public abstract class VerificationUtils {
   public static final CartPostRequest logger = new CartPostRequest("PhoneskyVerificationUtils");

}
