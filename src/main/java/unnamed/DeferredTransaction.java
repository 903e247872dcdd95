/*
 * ValueSupplier that, when called, makes the owner's binding dispatch the target item at index
 * plus one with false, returning null.
 */
package unnamed;

public final class DeferredTransaction implements ValueSupplier {
  public final MainBinding owner;
  public final Item target;
  public final int index;

  public DeferredTransaction(MainBinding owner, Item target, int index) {
    this.owner = owner;
    this.target = target;
    this.index = index;
  }

  @Override
  public final Object call() {
    CartWarningInfoBinding binding = (CartWarningInfoBinding) owner.binding;
    int transactionId = index;
    // Example: index 2 dispatches with 3.
    binding.dispatch(target, transactionId + 1, false);
    return null;
  }
}
