/*
 * Each call returns a new EncoderBuilder, built with a null argument.
 */
package unnamed;

public abstract class BuilderFactory {
    public static EncoderBuilder create() {
        return new EncoderBuilder(null);
    }
}
