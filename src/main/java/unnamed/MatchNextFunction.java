/*
 * Function object that calls RegexMatch.next on its single argument, shared through INSTANCE.
 */
package unnamed;

public final class MatchNextFunction extends FunctionRefBase implements ValueFunction {

    public static final MatchNextFunction INSTANCE = new MatchNextFunction(1, RegexMatch.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    public MatchNextFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-RegexMatch argument throws ClassCastException.
        RegexMatch match = (RegexMatch) obj;
        return match.next();
    }
}
