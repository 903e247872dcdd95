package unnamed;

/**
 * The second half of a ServiceBinding: supplies the executor side of the binding.
 */
public final class ExecutorSupplier {
}
