package unnamed;

/**
 * The row callback that a screen hands to TemplateAdapter, which keeps none: kind says which list
 * it came from (8 booking pharmacies, 16 price alerts, 18 product reviews).
 */
public final class SessionFailure implements ReviewsHost {
    public final int kind;

    public SessionFailure(int kind) {
        this.kind = kind;
    }
}
