/*
 * Answers every create call with null, whatever the use case type or index.
 */
package unnamed;

public final class NullDecoderFactory implements ProviderFactory {
    @Override
    public final Decoder create(UseCaseType useCaseType, int i) {
        return null;
    }
}
