package unnamed;

import androidx.core.util.Preconditions;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/** Library kind moved out of SelectionAction (library copy: CameraX encoder/session index, kind 5; excluded). */
public final class SelectionActionLibraryKinds implements Function0 {
    public final Object invoke() {
        switch (this.kind) {
            // Kind 5 builds a TypeRangeIndex for a camera session instead of toggling a product.
            // position carries the requested mode: 2 stays 2, and every other value becomes 1.
            case 5: {
                CameraHandle owner = (CameraHandle) this.owner;
                int position = this.position;
                EncoderInfoFinder encoderInfoFinder = (EncoderInfoFinder) this.product;
                CameraSession session = (CameraSession) owner;
                int mode;
                if (position == 2) {
                    mode = 2;
                } else {
                    mode = 1;
                }
                VideoProfileProvider provider = session.getCaptureConfig();
                // In mode 2 the session's config is used as is, or EMPTY when the session is
                // disabled. None of the quality probing below runs in that mode.
                if (mode == 2) {
                    if (!session.isEnabled()) {
                        provider = VideoProfileProvider.EMPTY;
                    }
                } else {
                    // profilesByQuality keeps candidates in probing order. qualitiesByKey is
                    // sorted by video profile key using OrderComparator(false).
                    LinkedHashMap profilesByQuality = new LinkedHashMap<>();
                    TreeMap qualitiesByKey = new TreeMap(new OrderComparator(false));
                    ArrayList candidates = QualityCandidate.getAllCandidates();
                    int size = candidates.size();
                    int index = 0;
                    while (index < size) {
                        Object item = candidates.get(index);
                        index++;
                        QualityCandidate candidate = (QualityCandidate) item;
                        // The cast on the line above already rejects other types, so this check
                        // fails only for a null candidate.
                        Preconditions.checkArgument(candidate instanceof QualityCandidate, "Currently only support ConstantQuality");
                        ProfileSet profiles = provider.getQualityProfile(candidate.getQualityForMode(mode));
                        // Qualities the provider has no profiles for are skipped without a log
                        // entry.
                        if (profiles == null) {
                            continue;
                        }
                        LogLevelChecker.debug("CapabilitiesByQuality", "profiles = " + profiles);
                        ResolvedProfile resolved;
                        // A profile set with no video profiles resolves to null and is skipped
                        // with a warning. Otherwise the first video profile becomes the default,
                        // and so does the first audio profile, or null when there are none. Both
                        // lists are copied into unmodifiable lists.
                        if (profiles.getVideoProfiles().isEmpty()) {
                            resolved = null;
                        } else {
                            int majorVersion = profiles.getMajorVersion();
                            int minorVersion = profiles.getMinorVersion();
                            List audioProfiles = profiles.getAudioProfiles();
                            List videoProfiles = profiles.getVideoProfiles();
                            // This always holds here, because the empty case is handled by the
                            // branch above.
                            Preconditions.checkState(!videoProfiles.isEmpty(), "Should contain at least one VideoProfile.");
                            CodecInfo videoProfile = (CodecInfo) videoProfiles.get(0);
                            AudioProfileCompat audioProfile = !audioProfiles.isEmpty() ? (AudioProfileCompat) audioProfiles.get(0) : null;
                            resolved = new ResolvedProfile(majorVersion, minorVersion,
                                    Collections.unmodifiableList(new ArrayList<>(audioProfiles)),
                                    Collections.unmodifiableList(new ArrayList<>(videoProfiles)), audioProfile, videoProfile);
                        }
                        if (resolved == null) {
                            LogLevelChecker.warn("CapabilitiesByQuality",
                                    "EncoderProfiles of quality " + candidate + " has no video validated profiles.");
                            continue;
                        }
                        // If two candidates share a video key, the later one replaces the earlier
                        // one in qualitiesByKey, while profilesByQuality keeps both.
                        qualitiesByKey.put(resolved.videoProfile.getKey(), candidate);
                        profilesByQuality.put(candidate, resolved);
                    }
                    if (profilesByQuality.isEmpty()) {
                        LogLevelChecker.error("CapabilitiesByQuality", "No supported EncoderProfiles");
                    } else {
                        ArrayDeque profileQueue = new ArrayDeque<>(profilesByQuality.values());
                        ResolvedProfile firstProfile = (ResolvedProfile) profileQueue.peekFirst();
                        ResolvedProfile lastProfile = (ResolvedProfile) profileQueue.peekLast();
                    }
                    // When no quality resolved, the provider is replaced by a fallback covering
                    // UHD, FHD and HD, in that order, built with the encoder info finder.
                    if (new ArrayList<>(profilesByQuality.keySet()).isEmpty()) {
                        LogLevelChecker.warn("EncoderProfilesResolver",
                                "Camera EncoderProfilesProvider doesn't contain any supported Quality.");
                        List fallbackQualities = BarcodeUtils.listOf(new QualityCandidate[]{QualityCandidate.UHD, QualityCandidate.FHD, QualityCandidate.HD});
                        provider = new FallbackProfileProvider(session, fallbackQualities, encoderInfoFinder);
                    }
                    QuirkRegistry quirks = QuirkStore.INSTANCE;
                    // Whichever provider survived is wrapped in a validator and then a quality
                    // provider, both sharing the same quirk registry.
                    VideoProfileValidator validator = new VideoProfileValidator(session, provider, quirks);
                    QualityProfileProvider qualityProvider = new QualityProfileProvider(validator, quirks);
                    VideoProfileProvider resultProvider = qualityProvider;
                    Set formats = session.getSupportedFormats();
                    if (!formats.isEmpty()) {
                        for (CodecFeature feature : (Set<CodecFeature>) formats) {
                            int type = feature.type;
                            // Only a format whose type is 3 or 7 and whose value is 10 adds the
                            // encoder-checking validator. The loop stops at the first match, so
                            // this wrapper is added at most once.
                            if (type != 3 && type != 7 || feature.value != 10) {
                                continue;
                            }
                            resultProvider = new VideoProfileValidator(qualityProvider, encoderInfoFinder);
                            break;
                        }
                    }
                    // In mode 1 the final provider is always wrapped once more with the session
                    // and the quirks, whatever path was taken above.
                    provider = new QualityProfileProvider(session, resultProvider, quirks);
                }

                // requireNonNull turns a null format set into a NullPointerException. In mode 1
                // the isEmpty call above would already have failed on null.
                return new TypeRangeIndex(
                        provider, mode, Objects.requireNonNull(session.getSupportedFormats())
                );
            }
        }
        return null;
    }
}
