/*
 * Deferred query that runs a ProviderQuery through the owner's Provider2 when compute is called:
 * kind 0 returns the Boolean result, and any other kind returns an Iterable.
 */
package unnamed;

public final class QueryTask implements Computation {
    public final int kind;
    public final MainBinding owner;
    public final QueryArgument query;

    public QueryTask(MainBinding mainBinding, QueryArgument queryArgument, int i) {
        this.kind = i;
        this.owner = mainBinding;
        this.query = queryArgument;
    }

    @Override
    public final Object compute() {
        switch (this.kind) {
            case 0:
                QueryArgument query = this.query;

                Provider2 provider = (Provider2) this.owner.provider;
                // A null provider fails here through getClass, before the query is built.
                provider.getClass();
                Boolean bool = (Boolean) provider.execute(new ProviderQuery(provider, query, 0));
                // Unboxing makes a null result throw NullPointerException instead of returning
                // null.
                bool.booleanValue();

                return bool;
            default:
                QueryArgument query2 = this.query;

                Provider2 provider2 = (Provider2) this.owner.provider;
                provider2.getClass();
                return (Iterable) provider2.execute(new ProviderQuery(provider2, query2, 1));
        }
    }
}
