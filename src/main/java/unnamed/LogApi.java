/*
 * Fluent logging interface whose level and cause calls return a LogApi for chaining.
 */
package unnamed;

public interface LogApi {
    LogApi atInfo();
    void log(String logMessage, Object[] args);
    LogApi withCause(Throwable cause);
}
