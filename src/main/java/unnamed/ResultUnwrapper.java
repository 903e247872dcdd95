/*
 * Replaces a CompletedFailure state with ResultChecks.wrapFailure of its cause, and returns any
 * other state unchanged.
 */
package unnamed;

public abstract class ResultUnwrapper {
	public static final Object unwrap(Object state) {
		Object result;
		if (state instanceof CompletedFailure) {
			result = ResultChecks.wrapFailure(((CompletedFailure) state).cause);
		} else {
			result = state;
		}
		
		return result;
	}
}
