/*
 * Holds static lookup tables from integer codes to barcode format and value-type constants, and
 * turns a scanner format bitmask into format options. It also logs on-device model loads and
 * caches whether the barcode module is installed. The static initializer fills the tables once,
 * and buildOptions reads them. The availability flag is computed on the first isModuleAvailable
 * call and reused after that.
 */
package unnamed;
import com.google.zxing.BarcodeFormat;

import android.content.Context;
import android.util.SparseArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BarcodeFormats {
    /**
     * Maps single-bit flags, plus -1 for unknown, to format constants.
     */
    public static final SparseArray formatNames;
    /**
     * Uses the same bit flags as formatNames but has no -1 entry; buildOptions matches bitmasks
     * against these keys.
     */
    public static final HashMap formatsByCode;
    /**
     * Stays empty until the first isModuleAvailable call, then holds the cached Boolean result.
     */
    public static final AtomicReference moduleAvailable = new AtomicReference();
    /**
     * Maps value-type codes 0 through 12 to value-type constants, with 0 being unknown.
     */
    public static final SparseArray typeNames;

    static {
        SparseArray sparseArray = new SparseArray();
        formatNames = sparseArray;
        sparseArray.put(-1, BarcodeFormat.FORMAT_UNKNOWN);
        sparseArray.put(1, BarcodeFormat.FORMAT_CODE_128);
        sparseArray.put(2, BarcodeFormat.FORMAT_CODE_39);
        sparseArray.put(4, BarcodeFormat.FORMAT_CODE_93);
        sparseArray.put(8, BarcodeFormat.FORMAT_CODABAR);
        sparseArray.put(16, BarcodeFormat.FORMAT_DATA_MATRIX);
        sparseArray.put(32, BarcodeFormat.FORMAT_EAN_13);
        sparseArray.put(64, BarcodeFormat.FORMAT_EAN_8);
        sparseArray.put(128, BarcodeFormat.FORMAT_ITF);
        sparseArray.put(256, BarcodeFormat.FORMAT_QR_CODE);
        sparseArray.put(512, BarcodeFormat.FORMAT_UPC_A);
        sparseArray.put(1024, BarcodeFormat.FORMAT_UPC_E);
        sparseArray.put(2048, BarcodeFormat.FORMAT_PDF417);
        sparseArray.put(4096, BarcodeFormat.FORMAT_AZTEC);
        SparseArray sparseArray2 = new SparseArray();
        typeNames = sparseArray2;
        sparseArray2.put(0, ValueType.TYPE_UNKNOWN);
        sparseArray2.put(1, ValueType.TYPE_CONTACT_INFO);
        sparseArray2.put(2, ValueType.TYPE_EMAIL);
        sparseArray2.put(3, ValueType.TYPE_ISBN);
        sparseArray2.put(4, ValueType.TYPE_PHONE);
        sparseArray2.put(5, ValueType.TYPE_PRODUCT);
        sparseArray2.put(6, ValueType.TYPE_SMS);
        sparseArray2.put(7, ValueType.TYPE_TEXT);
        sparseArray2.put(8, ValueType.TYPE_URL);
        sparseArray2.put(9, ValueType.TYPE_WIFI);
        sparseArray2.put(10, ValueType.TYPE_GEO);
        sparseArray2.put(11, ValueType.TYPE_CALENDAR_EVENT);
        sparseArray2.put(12, ValueType.TYPE_DRIVER_LICENSE);
        HashMap hashMap = new HashMap();
        formatsByCode = hashMap;
        hashMap.put(1, LegacyFormat.CODE_128);
        hashMap.put(2, LegacyFormat.CODE_39);
        hashMap.put(4, LegacyFormat.CODE_93);
        hashMap.put(8, LegacyFormat.CODABAR);
        hashMap.put(16, LegacyFormat.DATA_MATRIX);
        hashMap.put(32, LegacyFormat.EAN_13);
        hashMap.put(64, LegacyFormat.EAN_8);
        hashMap.put(128, LegacyFormat.ITF);
        hashMap.put(256, LegacyFormat.QR_CODE);
        hashMap.put(512, LegacyFormat.UPC_A);
        hashMap.put(1024, LegacyFormat.UPC_E);
        hashMap.put(2048, LegacyFormat.PDF417);
        hashMap.put(4096, LegacyFormat.AZTEC);
    }

    /**
     * Each set bit of the formats mask selects the format with that key, so a mask of 257 (1 plus
     * 256) yields CODE_128 and QR_CODE. Bits without a key are ignored, so a mask made only of
     * such bits yields an empty list rather than all formats.
     */
    public static FormatOptions buildOptions(ScannerOptions scannerOptions) {
        int i = scannerOptions.formats;
        ArrayBuilder arrayBuilder = new ArrayBuilder(2);
        HashMap hashMap = formatsByCode;
        addFormats:
        {
            if (i == 0) {
                // No format bits set: take every known format.
                Iterable iterable = (Collection) hashMap.values();
                // The HashMap values view is always a Collection, so capacity is reserved up
                // front. An ArrayBackedCollection is then bulk-copied, and the labelled break
                // skips the per-item loop.
                if (iterable instanceof Collection) {
                    Collection collection = (Collection) iterable;
                    int size = arrayBuilder.size;
                    arrayBuilder.ensureCapacity(collection.size() + size);
                    if (collection instanceof ArrayBackedCollection) {
                        ArrayBackedCollection arrayBacked = (ArrayBackedCollection) collection;
                        Object[] contents = (Object[]) arrayBuilder.contents;
                        arrayBuilder.size = arrayBacked.copyInto(arrayBuilder.size, contents);
                        break addFormats;
                    }
                }
                for (Object format : iterable) {
                    arrayBuilder.append(format);
                }
            } else {
                // Entries are appended in HashMap iteration order, which is not sorted by key, so
                // the result does not follow bit order.
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    if ((((Integer) entry.getKey()).intValue() & i) != 0) {
                        arrayBuilder.append((LegacyFormat) entry.getValue());
                    }
                }
            }
        }
        // The built format list becomes the adapter's target, which FormatOptions then wraps.
        CallbackAdapter2 callbackAdapter2 = new CallbackAdapter2(18);
        callbackAdapter2.target = arrayBuilder.build();
        return new FormatOptions(callbackAdapter2);
    }

    public static void logOnDeviceLoad(ModelLoadLogger modelLoadLogger, ModelInfo modelInfo) {
        // The model info becomes the data source of the request factory, which the logger receives
        // together with the on-device barcode load event.
        ThicknessRequestFactory thicknessRequestFactory = new ThicknessRequestFactory();
        thicknessRequestFactory.dataSource = modelInfo;
        modelLoadLogger.log(thicknessRequestFactory, EventType.ON_DEVICE_BARCODE_LOAD);
    }

    public static boolean isModuleAvailable() {
        AtomicReference atomicReference = moduleAvailable;
        // A cached value skips the version lookup on later calls.
        if (atomicReference.get() != null) {
            return ((Boolean) atomicReference.get()).booleanValue();
        }
        Context applicationContext = MlKitContext.getInstance().getApplicationContext();
        ModuleDescriptor moduleDescriptor = ModuleRegistry.descriptor;
        boolean z = false;
        // Any positive version for the barcode module name counts as available; zero or less
        // counts as missing.
        if (ModuleVersions.getModuleVersion(applicationContext, "com.google.mlkit.dynamite.barcode") > 0) {
            z = true;
        }
        // Calls racing on an empty cache may each run the query and set the result; the last write
        // stays.
        atomicReference.set(Boolean.valueOf(z));
        return z;
    }
}
