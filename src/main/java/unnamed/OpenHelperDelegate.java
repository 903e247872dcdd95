/*
 * Declares a final subclass whose only code passes its owner to the base constructor.
 */
package unnamed;

public final class OpenHelperDelegate extends ViewModelBase implements uf5 {
    public OpenHelperDelegate(ViewModelOwner viewModelOwner) {
        super(viewModelOwner);
    }
}
