/*
 * Wraps another VideoProfileProvider and adjusts its answers in one of three modes fixed by the
 * constructor. Mode 0 keeps only the codec entries that pass ProfileQuirkChecker for a codec
 * feature, mode 1 swaps in 4:3 sizes when a StretchedVideoResolutionQuirk is present, and mode 2
 * hides qualities that an applicable VideoQualityQuirk rejects. Modes 0 and 1 memoise their
 * results, including null, in a HashMap keyed by quality id, so each id is resolved once per
 * instance. In those modes, hasProfile runs the same computation as getProfile.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.internal.compat.quirk.SurfaceProcessingQuirk;
import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;
import androidx.camera.video.internal.compat.quirk.VideoQualityQuirk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class QualityProfileProvider implements VideoProfileProvider {
    /**
     * 0, 1 or 2, set by whichever constructor is used; selects the branch in hasProfile and
     * getProfile.
     */
    public final int mode;
    public final VideoProfileProvider delegate;
    /**
     * Holds a CodecFeature in mode 0, a QuirkRegistry in mode 1 and a CameraInfoSource in mode 2;
     * it is cast accordingly.
     */
    public final Object input;
    /**
     * Holds a HashMap of results in modes 0 and 1, but the QuirkRegistry in mode 2.
     */
    public final Object cache;

    public QualityProfileProvider(VideoProfileProvider videoProfileProvider, CodecFeature codecFeature) {
        this.mode = 0;
        this.cache = new HashMap();
        this.delegate = videoProfileProvider;
        this.input = codecFeature;
    }

    @Override
    public final boolean hasProfile(int i) {
        int i2 = this.mode;
        VideoProfileProvider videoProfileProvider = this.delegate;
        boolean z = true;
        switch (i2) {
            case 0:
                // A quality counts only if the delegate has it and the filtered or resized profile
                // is non-null; this check also fills the cache.
                return videoProfileProvider.hasProfile(i) && getQualityProfile(i) != null;
            case 1:
                return videoProfileProvider.hasProfile(i) && getStretchedProfile(i) != null;
            default:
                if (videoProfileProvider.hasProfile(i)) {
                    // Finds the first candidate whose primary or secondary id equals the quality;
                    // if there is none, the quality is accepted as the delegate reported it.
                    Iterator it = QualityCandidate.all.iterator();
                    QualityCandidate qualityCandidate;
                    do {
                        if (!it.hasNext()) {
                            qualityCandidate = null;
                            break;
                        }
                        qualityCandidate = (QualityCandidate) it.next();
                    } while (qualityCandidate.primaryId != i && qualityCandidate.secondaryId != i);
                    if (qualityCandidate == null) {
                        return z;
                    }
                    ArrayList quirks = ((QuirkRegistry) this.cache).filterByType(VideoQualityQuirk.class);
                    for (int index = 0; index < quirks.size(); index++) {
                        VideoQualityQuirk quirk = (VideoQualityQuirk) quirks.get(index);
                        // Any quirk that applies to this camera and candidate rejects the quality,
                        // unless it is a SurfaceProcessingQuirk whose c() is true.
                        if (quirk != null && quirk.b((CameraInfoSource) this.input, qualityCandidate)
                                && !(quirk instanceof SurfaceProcessingQuirk && ((SurfaceProcessingQuirk) quirk).c())) {
                            return false;
                        }
                    }
                    return z;
                }
                return false;
        }
    }

    @Override
    public final VideoProfile getProfile(int i) {
        int i2 = this.mode;
        VideoProfileProvider videoProfileProvider = this.delegate;
        switch (i2) {
            case 0:
                return getQualityProfile(i);
            case 1:
                return getStretchedProfile(i);
            default:
                // Mode 2 does not cache: it re-runs the quirk scan and then asks the delegate.
                if (hasProfile(i)) {
                    return videoProfileProvider.getProfile(i);
                }
                return null;
        }
    }

    public VideoProfile getQualityProfile(int i) {
        HashMap hashMap = (HashMap) this.cache;
        // Uses containsKey rather than get, so a cached null is returned without recomputing.
        if (hashMap.containsKey(Integer.valueOf(i))) {
            return (VideoProfile) hashMap.get(Integer.valueOf(i));
        }
        VideoProfileProvider videoProfileProvider = this.delegate;
        VideoProfile videoProfile = null;
        // When the delegate lacks the quality, null is returned and nothing is cached.
        if (videoProfileProvider.hasProfile(i)) {
            VideoProfile profile = videoProfileProvider.getProfile(i);
            CodecFeature codecFeature = (CodecFeature) this.input;
            if (profile != null) {
                ArrayList arrayList = new ArrayList();
                for (CodecInfo codecInfo : (List<CodecInfo>) profile.getCodecInfos()) {
                    if (ProfileQuirkChecker.isSupported(codecInfo, codecFeature)) {
                        arrayList.add(codecInfo);
                    }
                }
                // For example, a profile with three codec entries of which one passes yields a new
                // profile with that single entry and the original format, duration and bitrate; if
                // none pass, null is cached.
                if (!arrayList.isEmpty()) {
                    videoProfile = VideoProfileBuilder.create(profile.getFormat(), profile.getDuration(), profile.getBitrate(), arrayList);
                }
            }
            hashMap.put(Integer.valueOf(i), videoProfile);
        }
        return videoProfile;
    }

    public VideoProfile getStretchedProfile(int i) {
        HashMap hashMap = (HashMap) this.cache;
        if (hashMap.containsKey(Integer.valueOf(i))) {
            return (VideoProfile) hashMap.get(Integer.valueOf(i));
        }
        VideoProfileProvider videoProfileProvider = this.delegate;
        VideoProfile profile;
        if (videoProfileProvider.hasProfile(i)) {
            profile = videoProfileProvider.getProfile(i);
            // A delegate that claims the quality but returns null throws NullPointerException
            // here.
            Objects.requireNonNull(profile);
            ArrayList quirks = ((QuirkRegistry) this.input).filterByType(StretchedVideoResolutionQuirk.class);
            Size size = null;
            // Only the first non-null quirk is considered. For quality 5 it gives 960x720, while
            // qualities other than 4, 5 and 6 leave the size null.
            for (int index = 0; index < quirks.size(); index++) {
                if (quirks.get(index) == null) {
                    continue;
                }
                // 4:3 sizes for qualities 4, 5 and 6
                if (i == 4) {
                    size = new Size(640, 480);
                } else if (i == 5) {
                    size = new Size(960, 720);
                } else if (i == 6) {
                    size = new Size(1440, 1080);
                }
                break;
            }
            // With no applicable quirk or size, the delegate's profile is cached and returned
            // unchanged.
            if (size == null) {
                hashMap.put(Integer.valueOf(i), profile);
                return profile;
            }
            ArrayList arrayList = new ArrayList();
            for (CodecInfo codecInfo : (List<CodecInfo>) profile.getCodecInfos()) {
                // Each codec entry is copied with only its width and height replaced by the chosen
                // size.
                arrayList.add(new CodecInfo(codecInfo.profile, codecInfo.mimeType, codecInfo.level, codecInfo.codecType, size.getWidth(), size.getHeight(), codecInfo.bitrate, codecInfo.frameRate, codecInfo.channelCount, codecInfo.sampleRate));
            }
            if (!arrayList.isEmpty()) {
                profile = VideoProfileBuilder.create(profile.getFormat(), profile.getDuration(), profile.getBitrate(), arrayList);
                hashMap.put(Integer.valueOf(i), profile);
                return profile;
            }
        }
        // Reached when the delegate lacks the quality or the profile has no codec entries; this
        // null is cached too.
        profile = null;
        hashMap.put(Integer.valueOf(i), profile);
        return profile;
    }

    public QualityProfileProvider(CameraInfoSource cameraInfoSource, VideoProfileProvider videoProfileProvider, QuirkRegistry quirkRegistry) {
        this.mode = 2;
        this.delegate = videoProfileProvider;
        this.input = cameraInfoSource;
        this.cache = quirkRegistry;
    }

    public QualityProfileProvider(VideoProfileProvider videoProfileProvider, QuirkRegistry quirkRegistry) {
        this.mode = 1;
        this.cache = new HashMap();
        this.delegate = videoProfileProvider;
        this.input = quirkRegistry;
    }
}
