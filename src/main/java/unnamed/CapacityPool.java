package unnamed;

/**
 * The host that a screen hands to TemplateAdapter for rows that take no taps: the prizes of
 * PrizesFragment (kind 8, row type 1) and, with the byte form, the recipe products of
 * RecipeProductsDialog (kind 17, row type 12). The adapter only uses its type.
 */
public final class CapacityPool implements PrizesHost {
    public final int kind;

    public CapacityPool(int kind) {
        this.kind = kind;
    }
}
