package unnamed;

/**
 * The row callback that a screen hands to TemplateAdapter, which keeps none: kind says which list
 * it came from (8 account checks, 16 processed orders, 17 promo point rules).
 */
public final class ChecksComparator {
    public final int kind;

    public ChecksComparator(int kind) {
        this.kind = kind;
    }
}
