/*
 * Singleton Sequence whose constructor wraps a new ProvidedInstance in an InstanceHolder; get
 * reads the holder's value back and casts it to ProvidedInstance.
 */
package unnamed;

public final class InstanceProvider implements Sequence {
    public static final InstanceProvider INSTANCE = new InstanceProvider();
    public final InstanceHolder holder;

    public InstanceProvider() {
        ProvidedInstance providedInstance = new ProvidedInstance();
        holder = new InstanceHolder(providedInstance);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) holder.value;
    }
}
