/*
 * Checks whether a ParcelFileDescriptor holds a readable image and decodes it with the platform
 * ImageDecoder. Both methods probe the image header with the configured parsers one at a time.
 * Each parser reads a fresh StreamReader opened on the descriptor, and the descriptor is rewound
 * before and after each read so every parser starts at the beginning of the file. handles()
 * accepts a source only on API 29 and above. decode() reads the EXIF-style orientation and, for
 * values 2 to 8, sets the hardware option on a copy of the options before decoding.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class ParcelFileDescriptorImageDecoder implements FactoryHolder {
    /**
     * Header parsers, tried in list order; the same list also backs parserWrapper, which decode
     * reads from.
     */
    public final ArrayList parsers;
    public final LoadingIndicator parserWrapper;
    public final BitmapDecoder decoder = new BitmapDecoder(true);
    /**
     * Buffer pool passed to every StreamReader and, in decode, to getOrientation.
     */
    public final BufferPool arrayPool;

    public ParcelFileDescriptorImageDecoder(ArrayList arrayList, BufferPool arrayPool) {
        this.parsers = arrayList;
        this.arrayPool = arrayPool;
        this.parserWrapper = new LoadingIndicator(arrayList, 14, arrayPool);
    }

    @Override // unnamed.FactoryHolder
    public final boolean handles(Object obj, ScoreInput options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        // Below API 29, or when hasKnownLength(options) is true, the source is rejected without
        // reading any bytes.
        if (Build.VERSION.SDK_INT >= 29 && !FileSizeUtils.hasKnownLength(options)) {
            if (!FileSizeUtils.isSizeSafe(parcelFileDescriptor)) {
                return false;
            }
            // The rewinder lets several parsers read the same file: rewindAndGet is called before
            // each stream is opened and again after it is released.
            ParcelFileDescriptorRewinder fd = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
            BufferPool byteArrayPool = this.arrayPool;
            ArrayList arrayList = this.parsers;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                StreamReader fileInputStream2 = null;
                ImageHeaderParser$ImageType type;
                try {
                    fileInputStream2 = new StreamReader(new FileInputStream(fd.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = ((ImageParser) arrayList.get(i)).getType(fileInputStream2);
                } catch (Throwable th) {
                    if (fileInputStream2 != null) {
                        fileInputStream2.release();
                    }
                    fd.rewindAndGet();
                    throw th;
                }
                fileInputStream2.release();
                fd.rewindAndGet();
                ImageHeaderParser$ImageType imageHeaderParser$ImageType = ImageHeaderParser$ImageType.UNKNOWN;
                // The first parser that reports a type other than UNKNOWN accepts the source. For
                // example, with two parsers where the first returns UNKNOWN and the second returns
                // a real type, the result is true.
                if (type != imageHeaderParser$ImageType) {
                    return true;
                }
            }
            // Reached when every parser returned UNKNOWN, which includes an empty parser list.
            return false;
        }
        return false;
    }

    /**
     * Uses the first orientation any parser reports to decide whether the options must change,
     * then decodes the descriptor through ImageDecoder at the requested width i and height i2.
     */
    @Override // unnamed.FactoryHolder
    public final Node decode(Object obj, int i, int i2, ScoreInput options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        LoadingIndicator l = this.parserWrapper;
        BufferPool byteArrayPool = (BufferPool) l.pool;
        ArrayList list = (ArrayList) l.list;
        // With no parsers or no pool, orientation detection is skipped and the caller's options
        // are used as they are.
        if (!list.isEmpty() && byteArrayPool != null) {
            ParcelFileDescriptorRewinder fd = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
            int size = list.size();
            // -1 means no orientation was found; it stays -1 when every parser returns -1.
            int orientation = -1;
            for (int i3 = 0; i3 < size; i3++) {
                StreamReader fileInputStream2 = null;
                try {
                    fileInputStream2 = new StreamReader(new FileInputStream(fd.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = ((ImageParser) list.get(i3)).getOrientation(fileInputStream2, byteArrayPool);
                } catch (Throwable th) {
                    if (fileInputStream2 != null) {
                        fileInputStream2.release();
                    }
                    fd.rewindAndGet();
                    throw th;
                }
                fileInputStream2.release();
                fd.rewindAndGet();
                // Stops at the first parser that reports an orientation, so later parsers are not
                // consulted.
                if (orientation != -1) {
                    break;
                }
            }
            Paint defaultPaint = ImageTransforms.defaultPaint;
            // Orientations 2..8 need the decoded image to be transformed
            switch (orientation) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    // A new options object gets every entry of the caller's map before the
                    // hardware option is set to true, so the caller's options object itself is
                    // left unchanged.
                    ScoreInput options2 = new ScoreInput();
                    HashCodeCachingMap sourceMap = options.map;
                    HashCodeCachingMap targetMap = options2.map;
                    targetMap.putAll(sourceMap);
                    targetMap.put(DecoderOptions.hardwareOption, Boolean.TRUE);
                    options = options2;
                    break;
            }
            // The options here are either the caller's or the copy with the hardware option set
            // for orientations 2 to 8.
            return this.decoder.decodeSource(ImageDecoder.createSource(new DescriptorCallable(5, parcelFileDescriptor)), i, i2, options);
        }
        return this.decoder.decodeSource(ImageDecoder.createSource(new DescriptorCallable(5, parcelFileDescriptor)), i, i2, options);
    }
}
