/*
 * Makes a Decoder from a use-case type and a maximum view height; DEFAULT is a shared
 * NullDecoderFactory.
 */
package unnamed;

public interface ProviderFactory {
    NullDecoderFactory DEFAULT = new NullDecoderFactory();
    Decoder create(UseCaseType dimens, int maxViewHeight);
}
