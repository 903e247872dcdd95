/*
 * Abstract base implementing uf5 that computes an int size from a ByteStore and carries a sizeMemo
 * field.
 */
package unnamed;

public abstract class AbstractMessageSizer implements uf5 {
    protected int sizeMemo;

    public abstract int computeSize(ByteStore byteStore);
}
