package unnamed;

/**
 * Declaration order fixes the ordinals: UNSPECIFIED is 0 and PREVIEW is 3.
 */
public enum CameraFlashMode {

    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW;

    public static final WinnerFormatter lookup = new WinnerFormatter(21);
}
