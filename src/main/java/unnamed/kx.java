/*
 * Value-style camera session configuration. The constructor stores the camera id, stream lists,
 * input, postview stream, template, parameter maps, mode, listeners, flags and colour space,
 * creates its own df2, and sets requiredParameters to nz0.a. equals, hashCode and toString cover
 * the same fields in the same order. cameraBackendId and customCameraBackend appear only as fixed
 * nulls: toString prints them literally, and hashCode folds them in as zero.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class kx {
    public final String cameraId;
    public final List streams;
    public final List exclusiveStreamGroups;
    public final ArrayList input;
    public final m00 postviewStream;
    public final int sessionTemplate;
    public final Map sessionParameters;
    public final int sessionMode;
    public final Map defaultParameters;
    public final List defaultListeners;
    public final List graphStateListeners;
    public final Map requiredParameters;
    public final df2 metadataTransform;
    public final mx flags;
    public final String sessionColorSpace;

    /**
     * Only cameraId is null-checked. input, postviewStream and sessionColorSpace may be null and
     * are handled in equals and hashCode, while the remaining references are dereferenced there
     * and must be non-null.
     */
    public kx(String cameraId, List streams, List exclusiveStreamGroups, ArrayList input, m00 postviewStream, int sessionTemplate, LinkedHashMap sessionParameters, int sessionMode, SurfaceMap defaultParameters, List defaultListeners, List graphStateListeners, mx flags, String sessionColorSpace) {
        // A new df2 is made for each instance, so two configs are equal only if df2.equals treats
        // separate instances as equal.
        df2 metadataTransform = new df2();
        cameraId.getClass();
        this.cameraId = cameraId;
        this.streams = streams;
        this.exclusiveStreamGroups = exclusiveStreamGroups;
        this.input = input;
        this.postviewStream = postviewStream;
        this.sessionTemplate = sessionTemplate;
        this.sessionParameters = sessionParameters;
        this.sessionMode = sessionMode;
        this.defaultParameters = defaultParameters;
        this.defaultListeners = defaultListeners;
        this.graphStateListeners = graphStateListeners;
        // The sessionParameters argument is kept as passed; requiredParameters is always nz0.a,
        // whatever the caller supplies.
        this.requiredParameters = nz0.a;
        this.metadataTransform = metadataTransform;
        this.flags = flags;
        this.sessionColorSpace = sessionColorSpace;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns true at once; otherwise fields are compared in declaration
        // order, and the nullable colour space is compared last.
        if (this != obj) {
            if (obj instanceof kx) {
                kx config = (kx) obj;
                if (Intrinsics.areEqual(this.cameraId, config.cameraId) && this.streams.equals(config.streams) && this.exclusiveStreamGroups.equals(config.exclusiveStreamGroups) && Intrinsics.areEqual(this.input, config.input) && Intrinsics.areEqual(this.postviewStream, config.postviewStream) && this.sessionTemplate == config.sessionTemplate && this.sessionParameters.equals(config.sessionParameters) && this.sessionMode == config.sessionMode && this.defaultParameters.equals(config.defaultParameters) && this.defaultListeners.equals(config.defaultListeners) && this.graphStateListeners.equals(config.graphStateListeners) && this.requiredParameters.equals(config.requiredParameters) && this.metadataTransform.equals(config.metadataTransform) && this.flags.equals(config.flags)) {
                    String otherColorSpace = config.sessionColorSpace;
                    String colorSpace = this.sessionColorSpace;
                    boolean sameColorSpace;
                    // Null-safe comparison: two nulls match, and one null against a non-null name
                    // does not.
                    if (colorSpace == null) {
                        if (otherColorSpace == null) {
                            sameColorSpace = true;
                        } else {
                            sameColorSpace = false;
                        }
                    } else if (otherColorSpace != null) {
                        sameColorSpace = colorSpace.equals(otherColorSpace);
                    } else {
                        sameColorSpace = false;
                    }
                    if (sameColorSpace) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is added and the total multiplied by 31, in field order; e.g. a cameraId
        // whose hashCode is 48 starts the chain at 1488.
        int hashCode = this.cameraId.hashCode() * 31;
        int hashCode2 = (this.streams.hashCode() + hashCode) * 31;
        int hashCode3 = (this.exclusiveStreamGroups.hashCode() + hashCode2) * 31;
        int nullHash = 0;
        ArrayList input = this.input;
        // A null input or postviewStream adds 0 before the next multiplication, matching equals,
        // where null equals only null.
        int hashCode4 = (hashCode3 + (input == null ? 0 : input.hashCode())) * 31;
        m00 postviewStream = this.postviewStream;
        int hashCode5 = (hashCode4 + (postviewStream == null ? 0 : postviewStream.hashCode())) * 31;
        int q = UrlBuilder2.hashCombine(this.sessionTemplate, hashCode5, 31);
        int hashCode6 = (this.sessionParameters.hashCode() + q) * 31;
        int q2 = UrlBuilder2.hashCombine(1, UrlBuilder2.hashCombine(this.sessionMode, hashCode6, 31), 31);
        int hashCode7 = (this.defaultParameters.hashCode() + q2) * 31;
        int hashCode8 = (this.defaultListeners.hashCode() + hashCode7) * 31;
        int hashCode9 = (this.graphStateListeners.hashCode() + hashCode8) * 31;
        // 29791 is 31^3: the two backend entries that are always null add nothing
        int hashCode10 = (this.requiredParameters.hashCode() + hashCode9) * 29791;
        int hashCode11 = (this.metadataTransform.hashCode() + hashCode10) * 31;
        int hashCode12 = (this.flags.hashCode() + hashCode11) * 31;
        String colorSpace = this.sessionColorSpace;
        return hashCode12 + (colorSpace != null ? colorSpace.hashCode() : nullHash);
    }

    @Override
    public final String toString() {
        // The camera id, template and mode are shown through formatters rather than as raw values,
        // and defaultTemplate is always the formatting of 1.
        String camera = wx.b(this.cameraId);
        String sessionTemplateText = i83.b(this.sessionTemplate);
        String sessionModeText = sh5.a(this.sessionMode);
        String defaultTemplateText = i83.b(1);
        String colorSpace = this.sessionColorSpace;
        // A null colour space prints as the word null; otherwise ri0.l builds its text from the
        // CameraColorSpace prefix, the name and a closing parenthesis.
        String colorSpaceText = colorSpace == null ? "null" : ri0.l("CameraColorSpace(colorSpaceName=", colorSpace, ")");
        StringBuilder sb = new StringBuilder("Config(camera=");
        sb.append(camera);
        sb.append(", streams=");
        sb.append(this.streams);
        sb.append(", exclusiveStreamGroups=");
        sb.append(this.exclusiveStreamGroups);
        sb.append(", input=");
        sb.append(this.input);
        sb.append(", postviewStream=");
        sb.append(this.postviewStream);
        sb.append(", sessionTemplate=");
        sb.append(sessionTemplateText);
        sb.append(", sessionParameters=");
        sb.append(this.sessionParameters);
        sb.append(", sessionMode=");
        sb.append(sessionModeText);
        sb.append(", defaultTemplate=");
        sb.append(defaultTemplateText);
        sb.append(", defaultParameters=");
        sb.append(this.defaultParameters);
        sb.append(", defaultListeners=");
        sb.append(this.defaultListeners);
        sb.append(", graphStateListeners=");
        sb.append(this.graphStateListeners);
        sb.append(", requiredParameters=");
        sb.append(this.requiredParameters);
        sb.append(", cameraBackendId=");
        // This is a literal text null, not a value read from a field.
        sb.append("null");
        sb.append(", customCameraBackend=null, metadataTransform=");
        sb.append(this.metadataTransform);
        sb.append(", flags=");
        sb.append(this.flags);
        sb.append(", sessionColorSpace=");
        return UrlBuilder2.append(sb, colorSpaceText, ")");
    }
}
