package unnamed;

/** The camera interop part of Config, handed to its constructor. */
public final class CameraInteropConfig {
}
