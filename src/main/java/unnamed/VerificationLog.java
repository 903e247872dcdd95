/*
 * Holds one shared CallbackAdapter2 constant, LOG, created once from a fixed string.
 */
package unnamed;

public abstract class VerificationLog {
    public static final CallbackAdapter2 LOG = new CallbackAdapter2("PhoneskyVerificationUtils");
}
