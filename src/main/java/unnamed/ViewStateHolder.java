/*
 * Concrete ac5 that also implements uf5, built by passing an oc5 builder to the superclass.
 */
package unnamed;

public final class ViewStateHolder extends ac5 implements uf5 {
    public ViewStateHolder(oc5 builder) {
        super(builder);
    }
}
