/*
 * Looks up encoder information and lists encoder MIME types through Android's MediaCodec APIs,
 * memoising results in static fields. createEncoderInfo creates an encoder for one type to read
 * its MediaCodecInfo, keeps up to ten results in an LRU cache, and releases the codec afterwards.
 * getEncoderTypes builds the list of every encoder's supported types once. getVideoEncoderTypes
 * filters that list once more. After the first call, later calls return the stored lists without
 * querying the platform again.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.util.LruCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class CodecInfoCache {
    public static List encoderTypes;
    public static ArrayList encoderInfos;
    public static ArrayList videoEncoderTypes;
    public static ArrayList unusedList;
    /**
     * LRU cache of at most ten entries mapping a MIME type string to its MediaCodecInfo; every
     * access is synchronized on the cache.
     */
    public static final LruCache codecCache = new LruCache(10);

    public static final android.media.MediaCodecInfo createEncoderInfo(String str) throws mv1 {
        // A null type fails here with NullPointerException before the cache is touched.
        str.getClass();
        LruCache lruCache = codecCache;
        Object cached;
        synchronized (lruCache) {
            // Only the lookup holds the lock, so two callers can miss together and both create a
            // codec; the later put wins.
            cached = lruCache.get(str);
        }
        if (cached != null) {
            return (android.media.MediaCodecInfo) cached;
        }
        MediaCodec mediaCodec = null;
        android.media.MediaCodecInfo codecInfo;
        try {
            try {
                mediaCodec = MediaCodec.createEncoderByType(str);
                mediaCodec.getClass();
            } catch (IOException | IllegalArgumentException e) {
                // Unknown types and codec creation failures both surface as mv1 wrapping the
                // cause.
                throw new mv1(e);
            }
            codecInfo = mediaCodec.getCodecInfo();
            synchronized (lruCache) {
                lruCache.put(str, codecInfo);
            }
        } catch (Throwable th) {
            // On any failure after creation, the codec is released before the error is rethrown,
            // so no codec instance is leaked.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw th;
        }
        // On success the codec is released only after its info has been cached.
        mediaCodec.release();
        return codecInfo;
    }

    public static List getEncoderTypes() {
        List list = encoderTypes;
        if (list != null) {
            return list;
        }
        ArrayList arrayList = encoderInfos;
        if (arrayList == null) {
            // MediaCodecList(0) is REGULAR_CODECS; only encoders are kept, and that list is stored
            // in encoderInfos for reuse.
            android.media.MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
            codecInfos.getClass();
            arrayList = new ArrayList();
            for (android.media.MediaCodecInfo mediaCodecInfo : codecInfos) {
                if (mediaCodecInfo.isEncoder()) {
                    arrayList.add(mediaCodecInfo);
                }
            }
            encoderInfos = arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            String[] supportedTypes = ((android.media.MediaCodecInfo) obj).getSupportedTypes();
            Object types;
            if (supportedTypes != null) {
                ArrayList arrayList3 = new ArrayList(supportedTypes.length);
                types = arrayList3;
                for (String str : supportedTypes) {
                    str.getClass();
                    // Types are lower-cased with Locale.ROOT, so "Video/AVC" and "video/avc"
                    // become one entry.
                    String lowerCase = str.toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    arrayList3.add(lowerCase);
                }
            } else {
                // A codec reporting no types contributes mz0.a instead.
                types = mz0.a;
            }
            mc0.l((Iterable) types, arrayList2);
        }
        // The collected types pass through gc0.Q and then gc0.N, and that result is memoised in
        // encoderTypes.
        List distinctTypes = gc0.N(gc0.Q(arrayList2));
        encoderTypes = distinctTypes;
        return distinctTypes;
    }

    public static final ArrayList getVideoEncoderTypes() {
        ArrayList arrayList = videoEncoderTypes;
        if (arrayList != null) {
            return arrayList;
        }
        Iterable<String> allEncoderTypes = getEncoderTypes();
        ArrayList arrayList2 = new ArrayList();
        for (String str : allEncoderTypes) {
            // Keeps only the types for which yq3.m with "video/" and false returns true; the
            // result is memoised in videoEncoderTypes.
            if (yq3.m(str, "video/", false)) {
                arrayList2.add(str);
            }
        }
        videoEncoderTypes = arrayList2;
        return arrayList2;
    }
}
