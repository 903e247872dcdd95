package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;

/** Draws a text as a square code image (ShareProductDialog: the QR code of the product link), encoded by zxing. */
public final class QrCodeBuilder {
    public Object text;
    public boolean hasContent;
    public int size;
    public BarcodeFormat format;

    /** The code as a size x size bitmap, black on white; null when there is no text. */
    public Bitmap build() throws WriterException {
        if (!hasContent) {
            return null;
        }
        BitMatrix matrix = new MultiFormatWriter().encode((String) text, format, size, size);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
