/*
 * Declares one CameraOption constant, keyed by a fixed string and typed to
 * CaptureRequestConfigurator, with null as its last argument.
 */
package unnamed;

public abstract class st {
    /** Option: a custom CaptureRequest configurator */
    public static final CameraOption CAPTURE_REQUEST_CONFIGURATOR_OPTION =
            new CameraOption(
                    "camerax.core.appConfig.captureRequestConfigurator",
                    CaptureRequestConfigurator.class,
                    null);

}
