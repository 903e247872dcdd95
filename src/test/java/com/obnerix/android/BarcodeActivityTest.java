package com.obnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Job 17: the camera screen reads a loyalty card's barcode and hands its number back to the caller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeActivityTest {

    @Test
    public void scannedCardNumberIsReturned() throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode("2000000012345", BarcodeFormat.CODE_128, 600, 200);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap card = Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        File image = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("obnerix.camera.image", image.getPath());
        try {
            BarcodeActivity scanner = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
            for (int i = 0; i < 100 && !scanner.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(scanner.isFinishing());
            assertEquals("2000000012345", shadowOf(scanner).getResultIntent().getStringExtra("Barcode"));
        } finally {
            System.clearProperty("obnerix.camera.image");
        }
    }
}
