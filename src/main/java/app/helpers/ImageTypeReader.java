package app.helpers;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Tries each header parser in list order and returns the first result that is not UNKNOWN. Every
 * parser starts reading from the same point.
 */
public abstract class ImageTypeReader
{
  public static ImageHeaderParser$ImageType getImageType(ArrayList parsers, InputStream inputStream, z1.f_2 arrayPool)
    throws IOException
  {
    // A null stream gives UNKNOWN rather than an exception.
    if (inputStream == null) {
      return ImageHeaderParser$ImageType.UNKNOWN;
    }
    // The mark/reset calls below need mark support, so other streams are wrapped using the given
    // array pool.
    if (!inputStream.markSupported()) {
      inputStream = new F1.y(inputStream, arrayPool);
    }
    // Lets every parser read ahead and rewind the stream afterwards.
    inputStream.mark(5242880);
    int size = parsers.size();
    ImageHeaderParser$ImageType type;
    for (int index = 0; index < size; index++) {
      w1.d_2 parser = (w1.d_2) parsers.get(index);
      try {
        type = parser.c(inputStream);
      } finally {
        // The reset runs even if the parser throws, so the stream is rewound before the exception
        // propagates.
        inputStream.reset();
      }
      if (type != ImageHeaderParser$ImageType.UNKNOWN) {
        return type;
      }
    }
    // An empty parser list, or one where every parser answers UNKNOWN, ends here.
    type = ImageHeaderParser$ImageType.UNKNOWN;
    return type;
  }
  
  public static ImageHeaderParser$ImageType getImageType(ArrayList parsers, ByteBuffer byteBuffer)
    throws IOException
  {
    if (byteBuffer == null) {
      return ImageHeaderParser$ImageType.UNKNOWN;
    }
    int size = parsers.size();
    ImageHeaderParser$ImageType type;
    for (int index = 0; index < size; index++) {
      w1.d_2 parser = (w1.d_2) parsers.get(index);
      try {
        type = parser.a(byteBuffer);
      } finally {
        AtomicReference bufferRef = S1.c_2.a;
        // Rewinds to position 0, not to the caller's starting position, so each parser reads from
        // the start of the buffer.
        ByteBuffer rewound = (ByteBuffer) ((Buffer) byteBuffer).position(0);
      }
      if (type != ImageHeaderParser$ImageType.UNKNOWN) {
        return type;
      }
    }
    type = ImageHeaderParser$ImageType.UNKNOWN;
    return type;
  }
  
  public static int getOrientation(ArrayList parsers, InputStream inputStream, z1.f_2 arrayPool)
    throws IOException
  {
    // -1 means no parser found an orientation. It is also the result for a null stream.
    int orientation = -1;
    if (inputStream == null) {
      return -1;
    }
    if (!inputStream.markSupported()) {
      inputStream = new F1.y(inputStream, arrayPool);
    }
    inputStream.mark(5242880);
    int size = parsers.size();
    for (int index = 0; index < size; index++) {
      w1.d_2 parser = (w1.d_2) parsers.get(index);
      int result;
      try {
        result = parser.d(inputStream, arrayPool);
      } finally {
        inputStream.reset();
      }
      if (result != -1) {
        orientation = result;
        break;
      }
    }
    return orientation;
  }
}
