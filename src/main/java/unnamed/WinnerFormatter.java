package unnamed;

/**
 * The row callback that a screen hands to TemplateAdapter, which keeps none: kind says which list
 * it came from (8 promo winners, 16 a list row's nested list).
 */
public final class WinnerFormatter implements WinnersHost {
    public final int kind;

    public WinnerFormatter(int kind) {
        this.kind = kind;
    }
}
