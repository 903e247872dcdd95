/*
 * Supplies shape content: createSession builds a new ShapeElement on each call from the
 * composition and layer, passing this factory, which holds the delegate value source.
 */
package unnamed;

public final class SessionFactory implements ContentSource {

    public final ShapeValueSource delegate;

    public SessionFactory(String traceTag, ShapeValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ContentElement createSession(AnimationComposition attrs, AnimationScene parent, LayerBase allocator) {
        ContentElement element = new ShapeElement(attrs, allocator, this);
        return element;
    }
}
