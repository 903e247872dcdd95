/*
 * Singleton pair handler whose accept always throws the exception built by Strings.unexpectedType
 * for its first argument.
 */
package unnamed;

public final class ExceptionThrower3 implements PairHandler {
    public static final ExceptionThrower3 INSTANCE = new ExceptionThrower3();

    static {
        // Runs once when the class loads and builds a four-level TagChain with indexes 2 to 4,
        // then finishes it without keeping the result.
        TagChain.finish(TagChain.wrap(TagType.class, TagChain.withIndex(TagChain.wrap(TagType.class, TagChain.withIndex(TagChain.wrap(TagType.class, TagChain.withIndex(TagChain.wrap(TagType.class, new TagSeed(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Strings.unexpectedType(obj);
    }
}
