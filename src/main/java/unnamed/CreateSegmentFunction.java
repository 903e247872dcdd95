/*
 * Defines a two-argument function reference that builds a semaphore segment. invoke takes an id
 * and the previous segment and returns a fresh SemaphoreSegment linked to that predecessor. The
 * shared createSegmentReference instance is described to ReferencedFunction by owner class, name
 * and JVM signature.
 */
package unnamed;

public final class CreateSegmentFunction extends ReferencedFunction implements InvocableFunction {
   public static final CreateSegmentFunction createSegmentReference = new CreateSegmentFunction(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   @Override
   public Object invoke(Object obj1, Object obj2) {
      // The id may arrive as any Number subclass and is widened to long, so Integer and Long
      // arguments are both accepted.
      long id = ((Number) obj1).longValue();
      SemaphoreSegment previous = (SemaphoreSegment) obj2;
      int i = SemaphoreConstants.MAX_SPIN_CYCLES;
      // The cast on the line above fails with ClassCastException if the second argument is not a
      // SemaphoreSegment; a null predecessor passes the cast.
      return new SemaphoreSegment(id, previous, 0);
   }

   public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
