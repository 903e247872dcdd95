/*
 * Holds static lookup tables of integer profiles and levels, plus per-MIME-type maps from
 * TenBitDynamicRange constants to integer codes, all filled once in the static initializer.
 * isSupported is the one query: it looks up the dynamic range's profile and level in
 * COMPATIBLE_PROFILES and COMPATIBLE_LEVELS and checks that the target's profile and level fall in
 * the resulting sets. The maps are mutable HashMaps exposed as public fields, so any write to them
 * changes later answers for every caller.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class CodecSupportTable {
    /**
     * Maps a source profile to the set of accepted target profiles: 8 to {8}, 10 to {10}, 0 to {8,
     * 10}.
     */
    public static final HashMap COMPATIBLE_PROFILES;
    /**
     * Maps a source level to the set of accepted target levels; several keys hold equal sets, such
     * as 1 and 1001, which both allow only 0.
     */
    public static final HashMap COMPATIBLE_LEVELS;
    /**
     * Maps each of the profiles 8 and 10 to itself.
     */
    public static final HashMap SAME_PROFILE;
    /**
     * Maps 0 to 1, 1 to 3, 2 to 4, 3 to 5 and 4 to 6; any other key has no entry.
     */
    public static final HashMap NEXT_LEVEL;
    /**
     * Keyed by MIME type string; each value maps TenBitDynamicRange constants to an integer code,
     * and a constant absent from a codec's map has no code for that codec.
     */
    public static final HashMap FEATURES_BY_MIME;

    /**
     * Returns true only when both lookups hit; a profile or level key missing from its table
     * yields a null set and so false rather than an exception. Example: dynamic range profile 0
     * and level 2 against a target of profile 10, level 3: {8, 10} contains 10 and {1, 2, 3, 4}
     * contains 3, so the result is true; with target level 0 it is false.
     */
    public static final boolean isSupported(
            VideoProfileCompat target, TenBitDynamicRange dynamicRange) {
        int profile = target.profile;
        Set profiles = (Set) CodecSupportTable.COMPATIBLE_PROFILES.get(dynamicRange.profile);
        if (profiles != null && profiles.contains(profile)) {
            int level = target.level;
            Set levels = (Set) CodecSupportTable.COMPATIBLE_LEVELS.get(dynamicRange.level);
            if (levels != null && levels.contains(level)) {
                return true;
            }
        }
        return false;
    }

    static {
        HashMap compatibleProfiles = new HashMap();


        // Every set is its own HashSet copy, so no two keys share a set instance.
        Object newInstance = new HashSet(Collections.singletonList(Integer.valueOf(8)));

        compatibleProfiles.put(Integer.valueOf(8), newInstance);

        newInstance = new HashSet(Collections.singletonList(Integer.valueOf(10)));

        compatibleProfiles.put(Integer.valueOf(10), newInstance);

        newInstance = Arrays.asList(Integer.valueOf(8), Integer.valueOf(10));

        compatibleProfiles.put(Integer.valueOf(0), new HashSet((Collection) newInstance));

        COMPATIBLE_PROFILES = compatibleProfiles;
        HashMap compatibleLevels = new HashMap();


        // Level key 0 accepts every target level from 0 to 4 and key 2 accepts 1 to 4; every other
        // key accepts exactly one level.
        HashSet<Integer> set = new HashSet(Arrays.asList(Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4)));
        compatibleLevels.put(Integer.valueOf(0), set);
        compatibleLevels.put(Integer.valueOf(1), new HashSet(Collections.singletonList(Integer.valueOf(0))));
        // Keys come in pairs with equal sets: 1 and 1001, 3 and 7, 4 and 8, 5 and 9, 6 and 10.
        compatibleLevels.put(1001, new HashSet(Collections.singletonList(Integer.valueOf(0))));
        compatibleLevels.put(Integer.valueOf(2), new HashSet(Arrays.asList(Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4))));
        compatibleLevels.put(Integer.valueOf(3), new HashSet(Collections.singletonList(Integer.valueOf(1))));
        compatibleLevels.put(7, new HashSet(Collections.singletonList(Integer.valueOf(1))));
        compatibleLevels.put(Integer.valueOf(4), new HashSet(Collections.singletonList(Integer.valueOf(2))));
        compatibleLevels.put(8, new HashSet(Collections.singletonList(Integer.valueOf(2))));
        compatibleLevels.put(5, new HashSet(Collections.singletonList(Integer.valueOf(3))));
        compatibleLevels.put(9, new HashSet(Collections.singletonList(Integer.valueOf(3))));
        compatibleLevels.put(6, new HashSet(Collections.singletonList(Integer.valueOf(4))));
        compatibleLevels.put(10, new HashSet(Collections.singletonList(Integer.valueOf(4))));

        COMPATIBLE_LEVELS = compatibleLevels;
        HashMap sameProfile = new HashMap();

        sameProfile.put(Integer.valueOf(8), Integer.valueOf(8));
        sameProfile.put(Integer.valueOf(10), Integer.valueOf(10));

        SAME_PROFILE = sameProfile;
        HashMap nextLevel = new HashMap();

        nextLevel.put(Integer.valueOf(0), Integer.valueOf(1));
        nextLevel.put(Integer.valueOf(1), Integer.valueOf(3));
        nextLevel.put(Integer.valueOf(2), Integer.valueOf(4));
        nextLevel.put(Integer.valueOf(3), Integer.valueOf(5));
        nextLevel.put(Integer.valueOf(4), Integer.valueOf(6));

        NEXT_LEVEL = nextLevel;
        // This map has no EIGHT_BIT entries, unlike the AV1 and VP9 maps.
        HashMap hevc = new HashMap();
        // In every codec map below, each constant and its _ALT twin get the same code.
        TenBitDynamicRange tenBitDynamicRange = TenBitDynamicRange.TEN_BIT;
        hevc.put(tenBitDynamicRange, Integer.valueOf(2));


        tenBitDynamicRange = TenBitDynamicRange.TEN_BIT_ALT;
        hevc.put(tenBitDynamicRange, Integer.valueOf(2));

        tenBitDynamicRange = TenBitDynamicRange.HDR10;
        hevc.put(tenBitDynamicRange, 4096);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_ALT;
        hevc.put(tenBitDynamicRange, 4096);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_PLUS;
        hevc.put(tenBitDynamicRange, 8192);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_PLUS_ALT;
        hevc.put(tenBitDynamicRange, 8192);

        HashMap av1 = new HashMap();

        tenBitDynamicRange = TenBitDynamicRange.EIGHT_BIT;
        av1.put(tenBitDynamicRange, Integer.valueOf(1));


        tenBitDynamicRange = TenBitDynamicRange.EIGHT_BIT_ALT;
        av1.put(tenBitDynamicRange, Integer.valueOf(1));

        tenBitDynamicRange = TenBitDynamicRange.TEN_BIT;
        av1.put(tenBitDynamicRange, Integer.valueOf(2));


        tenBitDynamicRange = TenBitDynamicRange.TEN_BIT_ALT;
        av1.put(tenBitDynamicRange, Integer.valueOf(2));

        tenBitDynamicRange = TenBitDynamicRange.HDR10;
        av1.put(tenBitDynamicRange, 4096);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_ALT;
        av1.put(tenBitDynamicRange, 4096);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_PLUS;
        av1.put(tenBitDynamicRange, 8192);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_PLUS_ALT;
        av1.put(tenBitDynamicRange, 8192);

        HashMap vp9 = new HashMap();

        tenBitDynamicRange = TenBitDynamicRange.EIGHT_BIT;
        vp9.put(tenBitDynamicRange, Integer.valueOf(1));


        tenBitDynamicRange = TenBitDynamicRange.EIGHT_BIT_ALT;
        vp9.put(tenBitDynamicRange, Integer.valueOf(1));

        tenBitDynamicRange = TenBitDynamicRange.TEN_BIT;
        // VP9 uses 4 for the TEN_BIT pair and 16384 for the HDR10_PLUS pair, where AV1 uses 2 and
        // 8192.
        vp9.put(tenBitDynamicRange, Integer.valueOf(4));


        tenBitDynamicRange = TenBitDynamicRange.TEN_BIT_ALT;
        vp9.put(tenBitDynamicRange, Integer.valueOf(4));

        tenBitDynamicRange = TenBitDynamicRange.HDR10;
        vp9.put(tenBitDynamicRange, 4096);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_ALT;
        vp9.put(tenBitDynamicRange, 4096);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_PLUS;
        vp9.put(tenBitDynamicRange, 16384);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_PLUS_ALT;
        vp9.put(tenBitDynamicRange, 16384);

        // This map holds only the four DOLBY_VISION constants.
        HashMap dv = new HashMap();

        tenBitDynamicRange = TenBitDynamicRange.DOLBY_VISION_HEVC;
        dv.put(tenBitDynamicRange, 256);

        tenBitDynamicRange = TenBitDynamicRange.DOLBY_VISION_HEVC_ALT;
        dv.put(tenBitDynamicRange, 256);

        tenBitDynamicRange = TenBitDynamicRange.DOLBY_VISION_AVC;
        dv.put(tenBitDynamicRange, 512);

        tenBitDynamicRange = TenBitDynamicRange.DOLBY_VISION_AVC_ALT;
        dv.put(tenBitDynamicRange, 512);

        // Matches the HEVC map except that the TEN_BIT pair maps to 1 instead of 2.
        HashMap apv = new HashMap();

        tenBitDynamicRange = TenBitDynamicRange.TEN_BIT;
        apv.put(tenBitDynamicRange, Integer.valueOf(1));


        tenBitDynamicRange = TenBitDynamicRange.TEN_BIT_ALT;
        apv.put(tenBitDynamicRange, Integer.valueOf(1));

        tenBitDynamicRange = TenBitDynamicRange.HDR10;
        apv.put(tenBitDynamicRange, 4096);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_ALT;
        apv.put(tenBitDynamicRange, 4096);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_PLUS;
        apv.put(tenBitDynamicRange, 8192);

        tenBitDynamicRange = TenBitDynamicRange.HDR10_PLUS_ALT;
        apv.put(tenBitDynamicRange, 8192);

        // Lookups must use these exact MIME strings; a type not listed here has no map at all.
        HashMap featuresByMime = new HashMap();

        featuresByMime.put("video/hevc", hevc);
        featuresByMime.put("video/av01", av1);
        featuresByMime.put("video/x-vnd.on2.vp9", vp9);
        featuresByMime.put("video/dolby-vision", dv);
        featuresByMime.put("video/apv", apv);

        FEATURES_BY_MIME = featuresByMime;
    }
}
