/*
 * Declares a sink that takes Event and WriteEvent objects and can be released.
 */
package unnamed;

public interface ReleasableSink {

    void write(Event event);

    void consume(WriteEvent event);

    void release();
}
