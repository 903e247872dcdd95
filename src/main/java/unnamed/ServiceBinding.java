/*
 * Holds a FirstService and an ExecutorSupplier, both set once at construction.
 */
package unnamed;

public final class ServiceBinding {
	public final FirstService first;
	public final ExecutorSupplier second;
	
	public ServiceBinding(FirstService first, ExecutorSupplier second) {
		this.first = first;
		this.second = second;
	}
}
