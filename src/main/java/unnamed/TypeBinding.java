/*
 * Immutable triple of two Class values and a Glide ResourceDecoder, set once in the constructor
 * and read through its public final fields.
 */
package unnamed;
import com.bumptech.glide.load.ResourceDecoder;

public final class TypeBinding {
    public final Class interfaceType;
    public final Class implType;
    public final ResourceDecoder factory;

    public TypeBinding(final Class interfaceType, final Class implType, final ResourceDecoder factory) {
        this.interfaceType = interfaceType;
        this.implType = implType;
        this.factory = factory;
    }
}
