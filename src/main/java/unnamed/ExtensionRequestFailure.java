/*
 * Immutable record of a failed capture request, identified by its request metadata and frame
 * number. It always reports no captured image, reason 0 and no unwrapped object, and its equality,
 * hashing and text output are built from those two fields plus the fixed values.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ExtensionRequestFailure implements CaptureRequestFailure {
    public final ConfigSnapshot requestMetadata;
    public final long frameNumber;

    public ExtensionRequestFailure(ConfigSnapshot configSnapshot, long j) {
        this.requestMetadata = configSnapshot;
        this.frameNumber = j;
    }

    @Override
    public final boolean isImageCaptured() {
        return false;
    }

    @Override
    public final int getReason() {
        return 0;
    }

    @Override
    public final Object unwrap(Class cls) {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtensionRequestFailure)) {
            return false;
        }
        ExtensionRequestFailure extensionRequestFailure = (ExtensionRequestFailure) obj;
        // Intrinsics.areEqual compares null-safely, so two failures with null metadata and the
        // same frame are equal.
        if (!Intrinsics.areEqual(this.requestMetadata, extensionRequestFailure.requestMetadata)) {
            return false;
        }
        if (this.frameNumber == extensionRequestFailure.frameNumber) {
            return !false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The metadata hash times 31 is mixed with the constant false captured flag by
        // UrlBuilder.mixBoolean, then the frame hash is added and multiplied by 31, and reason 0
        // is added last.
        int j = UrlBuilder.mixBoolean(this.requestMetadata.hashCode() * 31, 31, false);
        int i = (Long.hashCode(this.frameNumber) + j) * 31;
        return Integer.hashCode(0) + i;
    }

    @Override
    public final String toString() {
        // The frame number is printed through FrameId.formatFrame rather than as a raw long.
        String formatFrame = FrameId.formatFrame(this.frameNumber);
        StringBuilder sb = new StringBuilder();
        sb.append("ExtensionRequestFailure(requestMetadata=");
        sb.append(this.requestMetadata);
        sb.append(", wasImageCaptured=false, frameNumber=");
        sb.append(formatFrame);
        sb.append(", reason=0)");
        return sb.toString();
    }
}
