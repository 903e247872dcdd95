/*
 * A single-method factory that builds a DatabaseHelper from a given SessionConfig.
 */
package unnamed;

public interface SessionFactory2 {

    public DatabaseHelper createSession(SessionConfig sessionConfig);

}
