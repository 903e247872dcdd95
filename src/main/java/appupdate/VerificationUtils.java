package appupdate;

import requests.CartPostRequest;

/**
 * Holds only the shared logger for verification messages.
 */
public abstract class VerificationUtils {
   public static final CartPostRequest logger = new CartPostRequest("PhoneskyVerificationUtils");

}
