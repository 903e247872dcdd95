/*
 * Action whose invoke result depends on kind. Kind 0 maps the owner's current product card
 * contract through ProductCardMapper; any other kind returns a new LazyValue. Owner state is read
 * on each call, not captured at construction.
 */
package unnamed;

public final class DeferredValue implements Action {

	public final int kind;
	public final DeferredOwner owner;

	@Override
	public Object invoke() {
		switch (kind) {
			case 0 : {
				ProductCardMapper mapper = ProductCardContract.DEFAULT;
				DeferredOwner currentOwner = owner;
				OwnerState state = currentOwner.state;
				ProductCardContract contract = state.contract;
				mapper.getClass();
				return ProductCardMapper.map(contract);
			}
			default : {
				DeferredOwner currentOwner = owner;
				OwnerState state = currentOwner.state;
				state.getClass();
				LazyValue result = new LazyValue();
				ValueHolder holder = state.holder;
				Object value = holder.value;
				return result;
			}
		}
	}

	public DeferredValue(DeferredOwner owner, int kind) {
		this.kind = kind;
		this.owner = owner;

	}
}
