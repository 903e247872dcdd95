package app.helpers;

import java.io.IOException;

/**
 * Byte-source contract. Only read() declares no IOException.
 */
public abstract class BufferedByteSource
{
  public abstract int available()
    throws IOException;
  
  public abstract boolean markSupported();
  
  public abstract int read();
  
  public abstract int read(byte[] buffer, int offset, int length)
    throws IOException;
}
