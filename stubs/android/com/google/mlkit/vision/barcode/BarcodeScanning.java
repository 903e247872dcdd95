/*
 * Decodes with zxing's MultiFormatReader instead of ML Kit's own detector, limited to the formats
 * whose bits are set in the options, or all formats for FORMAT_ALL_FORMATS.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ML Kit's barcode scanning (ML Kit isn't served): getClient gives a scanner whose
 * decoding is handed to zxing core, limited to the formats of the options.
 */
public final class BarcodeScanning {

    private static final BarcodeFormat[] ZXING = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions(Barcode.FORMAT_ALL_FORMATS));
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        final List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < ZXING.length; i++) {
            if (options.formats == Barcode.FORMAT_ALL_FORMATS || (options.formats & (1 << i)) != 0) formats.add(ZXING[i]);
        }
        return new BarcodeScanner() {
            @Override
            public Task<List<Barcode>> process(InputImage image) {
                return Tasks.forResult(decode(image.getBitmapInternal(), formats));
            }

            @Override
            public void close() {
            }
        };
    }

    static List<Barcode> decode(Bitmap bitmap, List<BarcodeFormat> formats) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            Rect box = new Rect();
            ResultPoint[] points = result.getResultPoints();
            if (points != null && points.length > 0) {
                box.set((int) points[0].getX(), (int) points[0].getY(), (int) points[0].getX(), (int) points[0].getY());
                for (ResultPoint p : points) box.union((int) p.getX(), (int) p.getY());
            }
            int format = 1 << java.util.Arrays.asList(ZXING).indexOf(result.getBarcodeFormat());
            // Only the one code zxing finds comes back, whereas ML Kit's scanner reports every
            // barcode it detects in the image.
            return Collections.singletonList(new Barcode(result.getText(), format, box));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }
}
