package stream;

import java.io.InputStream;

/**
 * Abstract base type for input streams.
 */
public abstract class BaseInputStream extends InputStream {

}
