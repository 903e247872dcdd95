/*
 * Defines five named Sentinel markers; each is a separate instance, so any two can be told apart
 * by reference.
 */
package unnamed;

public abstract class StateFlags {

	public static final Sentinel STATE_REG = new Sentinel("STATE_REG", 2);
	public static final Sentinel STATE_COMPLETED = new Sentinel("STATE_COMPLETED", 2);
	public static final Sentinel STATE_CANCELLED = new Sentinel("STATE_CANCELLED", 2);
	public static final Sentinel NO_RESULT = new Sentinel("NO_RESULT", 2);
	public static final Sentinel PARAM_CLAUSE_0 = new Sentinel("PARAM_CLAUSE_0", 2);
}
