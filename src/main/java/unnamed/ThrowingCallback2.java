/*
 * A singleton pair consumer whose accept always throws the exception from Failures.unsupported;
 * loading the class registers a RecordAdapter for SerializableRecord with TypeRegistry.
 */
package unnamed;

public final class ThrowingCallback2
  implements PairConsumer
{
  public static final ThrowingCallback2 INSTANCE = new ThrowingCallback2();
  
  static
  {
    Class<SerializableRecord> recordClass = SerializableRecord.class;
    TypeRegistry.seal(TypeRegistry.bind(SerializableRecord.class, TypeRegistry.withPriority(TypeRegistry.bind(recordClass, new RecordAdapter(1)), 2)));
  }
  
  @Override
  public final void accept(Object value, Object other)
  {
    throw Failures.unsupported(value);
  }
}
