package appupdate;

/**
 * Wraps a provider so its value is created at most once and then returned on every later call.
 */
public final class ScopedProvider<T> implements Provider<T> {
  public static final Object UNINITIALIZED = new Object();

  /**
   * Both fields are volatile so the unlocked first read in get sees a fully stored value.
   */
  public volatile Provider<T> factory;

  public volatile Object instance;


  /**
   * Returns a {@link Provider} instance representing the provider instance passed in.
   */
  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    // Wrapping a ScopedProvider again would add nothing, so it is returned as is.
    if (delegate instanceof ScopedProvider) {
      return delegate;
    } else {
      ScopedProvider<T> scopedProvider = new ScopedProvider<T>();
      scopedProvider.instance = UNINITIALIZED;
      scopedProvider.factory = delegate;
      return scopedProvider;
    }
  }

  /** {@inheritDoc} */
  @Override
  public final T get() {
    // Double-checked locking: once instance is set, calls skip the lock entirely.
    Object local = instance;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = instance;
        if (local == UNINITIALIZED) {
          local = factory.get();

          // A recursive call may already have stored a different instance.
          Object recursiveInstance = instance;
          if (recursiveInstance != UNINITIALIZED && recursiveInstance != local) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively "
                    + "returning different results: "
                    + recursiveInstance
                    + " & "
                    + local
                    + ". This is likely "
                    + "due to a circular dependency.");
          }

          instance = local;
          // The factory is never used again, so dropping it lets it and anything it refers to be
          // collected.
          factory = null;
        }
      }
    }

    // Safe because if the instance field has already been initialized, it can never
    // return to being UNINITIALIZED.
    @SuppressWarnings("unchecked")
    T result = (T) local;
    return result;
  }

}
