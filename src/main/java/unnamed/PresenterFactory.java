/*
 * Builds a Presenter by variant: 0 gives a PrimaryPresenter and any other value a StaticPresenter,
 * and both receive this factory.
 */
package unnamed;

public final class PresenterFactory extends Result3 {
    public final int variant;

    public PresenterFactory(int variant) {
        super(2);
        this.variant = variant;
    }

    public final Presenter createPresenter() {
        switch (variant) {
            case 0:
                return new PrimaryPresenter(this);
            default:
                return new StaticPresenter(this);
        }
    }
}
