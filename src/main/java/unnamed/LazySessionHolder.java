/*
 * Holds a CartWarningBinding and a LazyValue built from a ResultHandler given this holder;
 * getValue casts the binding's provider to SessionProvider and returns its session, passing both
 * through MessageLiteFactory.checkNotNull first.
 */
package unnamed;

public final class LazySessionHolder {
    public final LazySessionHolder self;
    public final CartWarningBinding store;
    public final LazyValue session;

    public LazySessionHolder(final CartWarningBinding store) {
        this.self = this;
        this.store = store;
        this.session = LazyFactory.create(new ResultHandler(13, this));
    }

    public final Session getValue() {
        SessionProvider provider = (SessionProvider) this.store.provider;
        MessageLiteFactory.checkNotNull(provider);
        Session sess = provider.getSession();
        MessageLiteFactory.checkNotNull(sess);
        return sess;
    }
}
