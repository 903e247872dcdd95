/*
 * Contract for encoding content into a ZXing BitMatrix of a given barcode format and size, using
 * encode hints. Encoding failures surface as WriterException.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import java.util.EnumMap;

public interface Fetcher {
    public BitMatrix fetch(String content, BarcodeFormat format, int width, int height, EnumMap hints) throws WriterException;
}
