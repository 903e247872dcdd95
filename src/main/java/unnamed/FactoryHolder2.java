package unnamed;

/**
 * The row callback that a screen hands to TemplateAdapter, which keeps none: kind says which list
 * it came from (8 a product section's second list, 17 referral rules).
 */
public final class FactoryHolder2 implements ReferralHost {
    public final int kind;

    public FactoryHolder2(int kind) {
        this.kind = kind;
    }
}
