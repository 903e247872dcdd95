/*
 * Supplies a value from a ProviderHolder's lazy value. Kind 0 runs the holder's factory on the
 * lazy value's source and casts the result to a Glide Resource. Any other kind returns the lazy
 * value's resolved field.
 */
package unnamed;
import com.bumptech.glide.load.engine.Resource;

public final class ProviderAccessor implements ValueSupplier {
    public final ProviderHolder provider;
    public final int kind;

    public ProviderAccessor(ProviderHolder provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return (Resource)
                    provider.factory.invoke(((LazyValue) provider.lazy.getValue()).source);
            default:
                return ((LazyValue) provider.lazy.getValue()).resolved;
        }
    }
}
