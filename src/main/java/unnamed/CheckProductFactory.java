package unnamed;

/** The host that CheckMainFragment hands to TemplateAdapter for its product rows (view type 2). */
public final class CheckProductFactory implements ProductsHost {
    public final int kind;

    public CheckProductFactory(int kind) {
        this.kind = kind;
    }
}
