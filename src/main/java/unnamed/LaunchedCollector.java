/*
 * A flow operator that keeps a TransformFunction alongside its upstream and, when collected, runs
 * a CollectBlock inside a coroutine scope. create copies the operator with the same scope and
 * upstream but new signal, continuation and completion values. collect passes the suspension
 * marker through unchanged and maps any other result to Unit.
 */
package unnamed;
import com.google.android.gms.common.Scopes;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class LaunchedCollector extends SuspendLambdaBase {
   public final TransformFunction scope;

   public LaunchedCollector(TransformFunction owner, FlowSource state, Continuation3 signal, int synchronousDelegate, OverflowPolicy part) {
      super(synchronousDelegate, part, signal, state);
      this.scope = owner;
   }

   @Override
   public final FlowOperatorBase create(Continuation3 signal, int continuation, OverflowPolicy completion) {
      return new LaunchedCollector(this.scope, this.upstream, signal, continuation, completion);
   }

   @Override
   public final Object collect(CoroutineFrame holder, Continuation observer) {
      Object input = Scopes.coroutineScope(new CollectBlock(this, holder, null), observer);
      return input == CoroutineSingletons.COROUTINE_SUSPENDED ? input : Unit.INSTANCE;
   }
}
