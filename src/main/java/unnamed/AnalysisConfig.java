/*
 * Assembles, once at class load, the default options for an image-analysis use case: a 640x480
 * target resolution, image format value 1, target aspect ratio value 0, a resolution selection
 * from the default aspect-ratio and dynamic preferences, and an SDR dynamic range. It then wraps
 * the filled bundle as immutable options in DEFAULT_CONFIG.
 */
package unnamed;

import android.util.Size;

public final class AnalysisConfig  {

    public static final AnalysisUseCaseConfig DEFAULT_CONFIG;

    static {
        Size targetSize = new Size(640, 480);
        AspectRatioPreference aspectRatio = AspectRatioPreference.DEFAULT;
        OptionsHolder prioritized = new OptionsHolder(Dynamic.DEFAULT);
        ResolutionSelection resolutionSelection = new ResolutionSelection(aspectRatio, prioritized, null);
        Builder builder = new Builder(0);
        CameraOption cameraOptionImageAnalysisTargetResolution = CameraOptionsKeys.TARGET_RESOLUTION;
        // Every option goes into the builder's own bundle, which is the object the final wrap
        // reads.
        ConfigBuilder optionsBundle = builder.config;
        optionsBundle.insertOption(cameraOptionImageAnalysisTargetResolution, targetSize);
        optionsBundle.insertOption(StreamConfig.IMAGE_FORMAT, 1);
        optionsBundle.insertOption(CameraOptionsKeys.TARGET_ASPECT_RATIO, 0);
        optionsBundle.insertOption(CameraOptionsKeys.RESOLUTION_SELECTION, resolutionSelection);
        TenBitDynamicRange output = TenBitDynamicRange.SDR;
        if (!output.equals(output)) {
            Failures.throwUnsupported("ImageAnalysis currently only supports SDR");
        }
        optionsBundle.insertOption(ImageAnalysisKeys.DYNAMIC_RANGE, output);
        DEFAULT_CONFIG = new AnalysisUseCaseConfig(ImmutableOptions.from(optionsBundle));
    }
}
