/*
 * Holds one suspended coroutine call. invokeSuspend stores the resumed value, sets the sign bit of
 * state and re-enters body with this frame.
 */
package unnamed;

public final class CoroutineFrame2 extends ContinuationBase2 {
	
	public int state = 0;
	
	public Object result;
	
	public final CoroutineBody body;
	
	public CoroutineBody context;
	
	public CallerFrame interceptor;
	
	public CoroutineFrame2(CoroutineBody body, ContinuationBase2 completion) {
		super(completion);
		this.body = body;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of state as
		// they were.
		this.state |= Integer.MIN_VALUE;
		return body.run(this);
	}
}
