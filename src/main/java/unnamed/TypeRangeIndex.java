/*
 * Indexes video quality profiles by ten-bit dynamic range. The constructor builds profiles for
 * each supplied range and keeps those with at least one quality. find answers fully specified
 * ranges from that map and partial ranges by matching them against its keys, caching each partial
 * answer. EMPTY is built from VideoProfileProvider.EMPTY with sample size 1 and the default range
 * set.
 */
package unnamed;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class TypeRangeIndex {
    public static final TypeRangeIndex EMPTY;

    static {
        EMPTY = new TypeRangeIndex(VideoProfileProvider.EMPTY, 1, RangeSets.DEFAULT);
    }

    public final VideoProfileProvider range;
    public final int sampleSize;
    /**
     * Cache for ranges that are not fully specified, including stored nulls; a stored null reads
     * the same as a missing entry, so such ranges are scanned again on each call.
     */
    public final LinkedHashMap partialMatched;
    public final LinkedHashMap fullyMatched;
    /**
     * Live key view of fullyMatched, holding only the ranges that produced profiles, in the set's
     * iteration order.
     */
    public final Set keys;

    public TypeRangeIndex(VideoProfileProvider videoProfileProvider, int i, Set set) {
        this.range = videoProfileProvider;
        this.sampleSize = i;
        this.fullyMatched = new LinkedHashMap();
        this.partialMatched = new LinkedHashMap();
        for (TenBitDynamicRange dynamicRange : (Set<TenBitDynamicRange>) set) {
            QualityProfileProvider provider = new QualityProfileProvider(this.range, dynamicRange);
            ProfilesByQuality profiles = new ProfilesByQuality(provider, this.sampleSize);
            // A range whose provider yields no quality keys is left out, so find returns null for
            // it.
            if (!(new ArrayList<>(profiles.profiles.keySet())).isEmpty()) {
                this.fullyMatched.put(dynamicRange, profiles);
            }
        }
        this.keys = this.fullyMatched.keySet();
    }

    public final ProfilesByQuality find(TenBitDynamicRange dynamicRange) {
        // A fully specified range uses only the direct map; one not kept by the constructor gives
        // null without consulting the cache.
        if (dynamicRange.isFullySpecified()) {
            return (ProfilesByQuality) this.fullyMatched.get(dynamicRange);
        }
        Object orDefault = this.partialMatched.get(dynamicRange);
        if (orDefault == null) {
            Set set = this.fullyMatched.keySet();

            boolean zContains;
            if (!dynamicRange.isFullySpecified()) {
                // Look for a fully specified range that the requested partial range matches
                Iterator it = set.iterator();
                while (true) {
                    Object next;
                    if (it.hasNext()) {
                        next = it.next();
                        TenBitDynamicRange candidate = (TenBitDynamicRange) next;
                        // Every key came from the constructor's set, and checkState throws
                        // IllegalStateException if one is not fully specified.
                        Preconditions.checkState(candidate.isFullySpecified(), "Fully specified range is not actually fully specified.");
                        int i = dynamicRange.bitDepth;
                        // Bit depth 0 in the request matches any depth; otherwise the depths must
                        // be equal, so a request of 10 skips a candidate of 8.
                        if (i != 0 && i != candidate.bitDepth) {
                            continue;
                        }
                        Preconditions.checkState(candidate.isFullySpecified(), "Fully specified range is not actually fully specified.");

                        int i2 = dynamicRange.encoding;
                        // Encoding 0 matches any candidate. Encoding 2 matches any candidate
                        // except 1 and 1001, so candidate 3 passes and candidate 1 is skipped. Any
                        // other encoding must equal the candidate's, so 5 matches only 5.
                        if (i2 != 0) {
                            int i3 = candidate.encoding;
                            if ((i2 != 2 || i3 == 1 || i3 == 1001) && i2 != i3) {
                                continue;
                            }
                        }
                    } else {
                        next = null;
                    }
                    // One matching candidate is enough, and the loop stops at the first.
                    zContains = next != null;
                    break;
                }
            } else {
                zContains = set.contains(dynamicRange);
            }
            if (zContains) {
                // Profiles are built for the requested partial range itself, not for the candidate
                // that matched.
                orDefault = new ProfilesByQuality(new QualityProfileProvider(range, dynamicRange), sampleSize);
            } else {
                orDefault = null;
            }

            // Cached so that a later request for the same range skips the scan when a match was
            // found.
            this.partialMatched.put(dynamicRange, orDefault);
        }
        return (ProfilesByQuality) orDefault;
    }
}
