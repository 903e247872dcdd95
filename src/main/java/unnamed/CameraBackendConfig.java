package unnamed;

/** The camera backend part of Config; Config creates one for each config. */
public final class CameraBackendConfig {
}
