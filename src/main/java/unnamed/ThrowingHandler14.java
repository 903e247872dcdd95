/*
 * Rethrows the error it is given, converted by MiscUtils.asThrowable, and ignores the input; a
 * single shared INSTANCE is provided.
 */
package unnamed;
import com.airbnb.lottie.utils.MiscUtils;

public final class ThrowingHandler14 implements ErrorHandler2 {
    public static final ThrowingHandler14 INSTANCE = new ThrowingHandler14();

    static {
        Class<HandlerTarget> firstType = HandlerTarget.class;
        Class<HandlerTarget> secondType = HandlerTarget.class;
        Class<HandlerTarget> thirdType = HandlerTarget.class;
        // Class initialization links HandlerTarget four times onto a ChainRoot(1), tagging the
        // inner links 2, 3 and 4, and then seals the chain.
        TypeChains.seal(TypeChains.link(HandlerTarget.class, TypeChains.tag(TypeChains.link(thirdType, TypeChains.tag(TypeChains.link(secondType, TypeChains.tag(TypeChains.link(firstType, new ChainRoot(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object error, Object input) {
        throw MiscUtils.asThrowable(error);
    }
}
