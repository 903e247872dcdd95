/*
 * Function wrapper resolved through reflection metadata. computeReflected returns the wrapper
 * itself, and callReflected forwards to whatever getReflected returns, cast back to this type.
 */
package unnamed;

public final class ReflectiveCallWrapper extends ReflectiveFunction implements ReflectionCallable, InvocableFunction {

    public ReflectiveCallWrapper(
            Object receiver,
            @SuppressWarnings("rawtypes") Class owner,
            String name,
            String signature,
            int arity
    ) {
        super(receiver, owner, name, signature, arity);
    }

    public void callReflected() {
        ((ReflectiveCallWrapper) getReflected()).callReflected();
    }

    @Override
    public ReflectionFunction computeReflected() {
        ReflectionHelper.reflectionFactory.getClass();
        return this;
    }

	@Override
	public Object invoke(Object first, Object second) {
		// invoke never returns a value: after the call, throw null raises a NullPointerException.
		callReflected();
		throw null;
	}

}
