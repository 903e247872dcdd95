package unnamed;

/**
 * Holder of ProductFragment's static state, made once when the class loads. The state itself lives
 * in ProductFragment's static fields, so the companion carries no members.
 */
public final class ProductFragmentCompanion {
}
