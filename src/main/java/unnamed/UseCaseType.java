/*
 * Enumerates six camera use case kinds, from image capture through repeating metering.
 */
package unnamed;

public enum UseCaseType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING;
}
