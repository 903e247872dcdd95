/*
 * Function reference that registers a timeout clause on a select. invoke takes the TimeoutHolder
 * and the select and ignores its third argument. A non-positive timeout completes the select at
 * once; otherwise an IndexedRunnable is scheduled through the Delay of the select's context, and
 * the returned handle is kept in disposableHandleOrSegment.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class SelectDelayRegister extends FunctionReferenceImpl implements Function3 {
    /**
     * The single shared instance. Arity 3 matches invoke's three parameters, and the signature
     * names the TimeoutHolder register method it stands for.
     */
    public static final SelectDelayRegister REGISTER = new SelectDelayRegister(3, TimeoutHolder.class, "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object owner, Object select, Object ignoredParam) {
        TimeoutHolder timeoutHolder = (TimeoutHolder) owner;
        SelectImplementation selectImplementation = (SelectImplementation) select;
        long timeout = timeoutHolder.timeout;
        Unit unit = Unit.INSTANCE;
        if (timeout <= 0L) {
            // A non-positive timeout selects this clause right away
            selectImplementation.internalResult = unit;
            return unit;
        }
        // A positive timeout, for example 500, asks the context's Delay to run the action after
        // 500 ms, using the select's own context.
        IndexedRunnable action = new IndexedRunnable(selectImplementation, 16, timeoutHolder);
        CoroutineContext context = selectImplementation.context;
        selectImplementation.disposableHandleOrSegment = DelaySupport.getDelay(context).invokeOnTimeout(timeout, action, context);
        return unit;
    }

    public SelectDelayRegister(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
