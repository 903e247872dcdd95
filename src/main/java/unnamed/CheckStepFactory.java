package unnamed;

/** The host that CheckMainFragment hands to TemplateAdapter for its step rows (view type 3). */
public final class CheckStepFactory implements StepsHost {
    public final int kind;

    public CheckStepFactory(int kind) {
        this.kind = kind;
    }
}
