/*
 * Cloneable base whose one method returns a stream that wraps the given input according to the
 * options.
 */
package unnamed;

import java.io.InputStream;

public abstract class StreamDecorator implements Cloneable {
    public abstract InputStream wrap(InputStream inputStream, StreamOptions options);
}
