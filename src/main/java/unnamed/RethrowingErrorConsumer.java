/*
 * A shared singleton callback whose a method always throws the result of Outlines.failureFor on
 * its first argument and ignores the second.
 */
package unnamed;

public final class RethrowingErrorConsumer implements km2 {
    public static final RethrowingErrorConsumer INSTANCE = new RethrowingErrorConsumer();

    static {
        ct3.A(ct3.s(zx4.class, new gu4(1)));
    }

    // Rejects every value it is given.
    @Override
    public final void a(Object obj, Object obj2) {
        throw Outlines.failureFor(obj);
    }
}
