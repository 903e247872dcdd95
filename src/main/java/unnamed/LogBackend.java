/*
 * Publishes log records through LogPublisher at Level.ALL and accepts every level in isLoggable.
 * The target logger name is chosen in this order: the record's LOGGER_NAME metadata, then the
 * inherited loggerName, then the class name of the record's log site.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogBackend extends Result3 {
    public final Set flags = LogPublisher.DEFAULT_FLAGS;
    public final LogMessageFormatter formatter;

    public LogBackend(String name) {
        super(10, name);
        Level level = Level.ALL;
        this.formatter = LogPublisher.DEFAULT_FORMATTER;
    }

    @Override
    public final boolean isLoggable(Level level) {
        return true;
    }

    @Override
    public final void log(LogRecordData data) {
        String loggerTag = (String) data.getMetadata().getValueOrNull(LogKeys.LOGGER_NAME);
        if (loggerTag == null) {
            loggerTag = (String) this.loggerName;
        }
        // Without a log site the error is reported to Checks and the record is dropped.
        if (loggerTag == null) {
            LogOrigin logSite = data.logSite;
            if (logSite == null) {
                Checks.reportError("cannot request log site information prior to postProcess()");
                return;
            }
            String className = logSite.getClassName();
            // Cut a nested class suffix ('$') that follows the last '.'
            int nestedClassSeparator = className.indexOf(36, className.lastIndexOf(46));
            // Searching for '$' only after the last '.' leaves package parts intact; e.g.
            // "com.x.Outer$Inner" yields "com.x.Outer", and a name without '$' is used whole.
            String outerClassName = className;
            if (nestedClassSeparator >= 0) {
                outerClassName = className.substring(0, nestedClassSeparator);
            }
            Level level = Level.ALL;
            LogMessageFormatter formatter = this.formatter;
            LogPublisher.publish(data, LoggerRegistry.getLogger(outerClassName), level, this.flags, formatter);
            return;
        }
        Level level2 = Level.ALL;
        LogMessageFormatter formatter2 = this.formatter;
        LogPublisher.publish(data, LoggerRegistry.getLogger(loggerTag), level2, this.flags, formatter2);
    }
}
