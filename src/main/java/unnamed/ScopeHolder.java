/*
 * Creates one shared AppScope at class load from ScopeDefaults.context through
 * ConnectionManager2.create.
 */
package unnamed;

public abstract class ScopeHolder {
    public static final AppScope scope = ConnectionManager2.create(ScopeDefaults.context).scope;
}
