/*
 * Decodes animated images through ImageDecoder for two input forms chosen by kind: 0 takes a
 * ByteBuffer, any other value an InputStream. canDecode asks ImageTypeDetector for the image type
 * using the decoder's header parsers, and for streams also its array pool. decode builds an
 * ImageDecoder.Source and passes it, with the requested size and options, to
 * DecoderHelper.decodeToResource. The data passed in must match kind, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderEntry implements FactoryHolder {
    public final DecoderHelper decoder;
    public final int kind;

    /**
     * Returns true for animated WebP on every API level and for animated AVIF only on API 31 and
     * above. Every other detected type returns false.
     */
    @Override
    public final boolean canDecode(Object data, ScoreInput options) throws IOException {
        int kind = this.kind;
        DecoderHelper decoderHelper = this.decoder;
        switch (kind) {
            case 0: {
                ByteBuffer buffer = (ByteBuffer) data;
                ImageHeaderParser.ImageType imageSubType = ImageTypeDetector.getTypeFromBuffer(decoderHelper.headerParsers, buffer);
                if (imageSubType != ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    if (Build.VERSION.SDK_INT < 31 || imageSubType != ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                        return false;
                    }
                    return true;
                }
                return true;
            }
            default: {
                InputStream stream = (InputStream) data;
                ImageHeaderParser.ImageType imageSubType2 = ImageTypeDetector.getTypeFromStream(decoderHelper.headerParsers, stream, decoderHelper.arrayPool);
                if (imageSubType2 != ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                    if (Build.VERSION.SDK_INT < 31 || imageSubType2 != ImageHeaderParser.ImageType.ANIMATED_AVIF) {
                        return false;
                    }
                    return true;
                }
                return true;
            }
        }
    }

    /**
     * The buffer path wraps the ByteBuffer directly. The stream path first hands the InputStream
     * to gr.b with false and builds the source from whatever that returns.
     */
    @Override
    public final Node decode(Object data, int width, int height, ScoreInput options) throws IOException {
        switch (this.kind) {
            case 0:
                ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) data);
                return DecoderHelper.decodeToResource(source, width, height, options);
            default:
                ImageDecoder.Source source2 = ImageDecoder.createSource(gr.b((InputStream) data, false));
                return DecoderHelper.decodeToResource(source2, width, height, options);
        }
    }

    public ImageDecoderEntry(DecoderHelper decoderHelper, int kind) {
        this.kind = kind;
        this.decoder = decoderHelper;
    }
}
