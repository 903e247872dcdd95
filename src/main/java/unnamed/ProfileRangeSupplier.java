/*
 * Computes one of five values for an mx2 owner, chosen by type. Type 0 builds ProfileData from the
 * sizes that aa.c reports for the key owner.a.a and caches it per key in the static map mx2.g.
 * Types 1 and 2 report whether owner.b()'s maximum width or height is above the upper bound of
 * owner.a's k() or m() range. Types 3 and 4 return those ranges, replacing the upper bound with
 * the profile maximum when owner.c or owner.d holds true.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class ProfileRangeSupplier implements fg1 {
    public final int type;
    public final mx2 owner;

    public ProfileRangeSupplier(mx2 mx2Var, int i) {
        this.type = i;
        this.owner = mx2Var;
    }

    /**
     * Each call recomputes its result, except type 0, which reads the shared cache.
     */
    @Override
    public final Object invoke() {
        ProfileData profileData;
        boolean exceeds = false;
        switch (this.type) {
            case 0:
                // The cache key is owner.a.a cast to String; a value of another type throws
                // ClassCastException.
                String str = (String) this.owner.a.a;
                LinkedHashMap linkedHashMap = mx2.g;
                // Lookup and fill happen under the static map's monitor, so concurrent suppliers
                // compute a key only once. A null result is cached too, and containsKey rather
                // than get lets that cached null skip recomputation.
                synchronized (linkedHashMap) {
                    if (linkedHashMap.containsKey(str)) {
                        profileData = (ProfileData) linkedHashMap.get(str);
                    } else {
                        LinkedHashSet linkedHashSet = new LinkedHashSet();
                        int maxWidth = 0;
                        int maxHeight = 0;
                        // Every number from hc0.e over 0 and 1 is tried with every
                        // QualityCandidate's a. Width and height maxima are tracked separately, so
                        // they may come from different sizes; e.g. 1920x1080 and 1080x1920 give
                        // maxWidth 1920 and maxHeight 1920.
                        for (Number number : (List<Number>) hc0.e(new Integer[]{0, 1})) {
                            int intValue = number.intValue();
                            for (Object candidate : QualityCandidate.b()) {
                                QualityCandidate qualityCandidate = (QualityCandidate) candidate;
                                int quality = qualityCandidate.a;
                                LinkedHashMap linkedHashMap2 = mx2.g;
                                Size size = aa.c(intValue, quality, str);
                                if (size != null) {
                                    // The LinkedHashSet drops repeated sizes and keeps them in
                                    // first-seen order.
                                    linkedHashSet.add(size);
                                    maxWidth = Math.max(maxWidth, size.getWidth());
                                    maxHeight = Math.max(maxHeight, size.getHeight());
                                }
                            }
                        }
                        // When no size was found, the result is null rather than an empty
                        // ProfileData, and the log line prints that null.
                        profileData = linkedHashSet.isEmpty() ? null : new ProfileData(linkedHashSet, maxWidth, maxHeight);
                        Logger2.debug("ProfileAwareEncoderInfo", "Add ProfileData for " + str + ": " + profileData);
                        mx2.g.put(str, profileData);
                    }
                }
                return profileData;
            case 1:
                // Without ProfileData the answer is false. Otherwise the test is strict: maxWidth
                // 3840 against an upper bound of 1920 gives true, and equal values give false.
                if (this.owner.b() != null) {
                    ProfileData widthProfile = this.owner.b();
                    // getClass serves as a null check and throws NullPointerException if b() now
                    // returns null.
                    widthProfile.getClass();
                    if (widthProfile.maxWidth > ((Number) this.owner.a.k().getUpper()).intValue()) {
                        exceeds = true;
                    }
                    return Boolean.valueOf(exceeds);
                }
                return Boolean.FALSE;
            // Same test as type 1, using maxHeight and the m() range.
            case 2:
                if (this.owner.b() != null) {
                    ProfileData heightProfile = this.owner.b();
                    heightProfile.getClass();
                    if (heightProfile.maxHeight > ((Number) this.owner.a.m().getUpper()).intValue()) {
                        exceeds = true;
                    }
                    return Boolean.valueOf(exceeds);
                }
                return Boolean.FALSE;
            case 3:
                Range widthRange = this.owner.a.k();
                // When owner.c holds true, the lower bound is kept and the upper becomes maxWidth;
                // e.g. [48, 1920] with maxWidth 3840 becomes [48, 3840]. In that case b() must be
                // non-null, and Range.create rejects an upper bound below the lower.
                if (((Boolean) this.owner.c.getValue()).booleanValue()) {
                    Comparable lower = widthRange.getLower();
                    ProfileData widthLimit = this.owner.b();
                    widthLimit.getClass();
                    return Range.create(lower, Integer.valueOf(widthLimit.maxWidth));
                }
                return widthRange;
            // Type 4 lands here, and so does any value outside 0 to 3, mirroring case 3 with the
            // height range, owner.d and maxHeight.
            default:
                Range heightRange = this.owner.a.m();
                if (((Boolean) this.owner.d.getValue()).booleanValue()) {
                    Comparable lower2 = heightRange.getLower();
                    ProfileData heightLimit = this.owner.b();
                    heightLimit.getClass();
                    return Range.create(lower2, Integer.valueOf(heightLimit.maxHeight));
                }
                return heightRange;
        }
    }
}
