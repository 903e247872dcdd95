/*
 * Implements a compact chained hash layout. A table of 1-based entry indices, made by newTable,
 * points into parallel entry arrays, and findEntry walks and unlinks one chain through readEntry
 * and writeEntry, which hide whether the table is a byte, short or int array. A static block also
 * builds a fixed array of six feature specs.
 */
package unnamed;

import android.os.Handler;

public abstract class CompactHashing {
    public static volatile Handler handler;
    public static final FeatureSpec userConsentFeature;
    public static final FeatureSpec[] features;

    static {
        FeatureSpec[] specs = new FeatureSpec[6];
        specs[0] = new FeatureSpec("sms_code_autofill", -1, 2L, true);
        specs[1] = new FeatureSpec("sms_code_browser", -1, 2L, true);
        specs[2] = new FeatureSpec("sms_retrieve", -1, 1L, true);
        userConsentFeature = new FeatureSpec("user_consent", -1, 3L, true);
        FeatureSpec missedCall = new FeatureSpec("missed_call_retriever", -1, 2L, true);
        FeatureSpec missedCallConsent = new FeatureSpec("missed_call_retriever_user_consent", -1, 1L, true);
        specs[3] = userConsentFeature;
        specs[4] = missedCall;
        specs[5] = missedCallConsent;
        features = specs;
    }

    /**
     * Removes one key from its chain, matching the value too when objArr2 is given, and returns
     * its 0-based entry index, or -1 if none matches. i is the mask: hash & i picks the bucket,
     * and each iArr word keeps the hash bits above the mask plus the next 1-based link below it.
     * For example, mask 7 and hash 0x2B give bucket 3 and high part 0x28. A matching chain head
     * has its successor written into the bucket; any other match has the successor written into
     * the predecessor's low bits, keeping the predecessor's high bits.
     */
    public static int findEntry(Object obj, Object obj2, int i, Object obj3, int[] iArr, Object[] objArr, Object[] objArr2) {
        int hashOf = SchedulerHolder.hashOf(obj);
        int i2 = i & hashOf;
        int readEntry = readEntry(i2, obj3);
        if (readEntry == 0) {
            return -1;
        }
        int i3 = hashOf & (~i);
        int i4 = -1;
        while (true) {
            int i5 = readEntry - 1;
            int i6 = iArr[i5];
            if ((i6 & (~i)) == i3 && ObjectEquals.equal(obj, objArr[i5])) {
                if (objArr2 == null || ObjectEquals.equal(obj2, objArr2[i5])) {
                    if (i4 == -1) {
                        writeEntry(i2, i6 & i, obj3);
                    } else {
                        iArr[i4] = (i6 & i) | (iArr[i4] & (~i));
                    }
                    return i5;
                }
            }
            i6 &= i;
            if (i6 == 0) {
                return -1;
            }
            i4 = i5;
            readEntry = i6;
        }
    }

    /**
     * Byte and short cells are read as unsigned through & 255 and the char cast, so a link can
     * reach 255 or 65535.
     */
    public static int readEntry(int i, Object obj) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return (char) ((short[]) obj)[i];
        }
        return ((int[]) obj)[i];
    }

    public static Object newTable(int i) {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            StringBuilder sb = new StringBuilder("must be power of 2 between 2^1 and 2^30: ");
            sb.append(i);
            Support.fail(sb.toString());
            return null;
        }
        if (i <= 256) {
            return new byte[i];
        }
        return i <= 65536 ? new short[i] : new int[i];
    }

    public static void writeEntry(int i, int i2, Object obj) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }
}
