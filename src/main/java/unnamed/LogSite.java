/*
 * Describes where a log call was made. Subclasses supply the class, method, line and file name,
 * and toString joins them as "LogSite{ class=A, method=b, line=3 }", adding the file and filePath
 * parts only when they are non-null.
 */
package unnamed;

public abstract class LogSite implements LogSiteInfo
{
    public static final UnknownStackElement DEFAULT;
    
    /**
     * Returns null unless overridden, so filePath is left out of toString by default.
     */
    public String getFilePath() {
        return null;
    }
    
    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("LogSite{ class=").append(this.getClassName()).append(", method=").append(this.getMethodName()).append(", line=").append(this.getLine());
        if (this.getFileName() != null) {
            append.append(", file=").append(this.getFileName());
        }
        if (this.getFilePath() != null) {
            append.append(", filePath=").append(this.getFilePath());
        }
        return append.append(" }").toString();
    }

    public abstract String getClassName();

    public abstract String getMethodName();

    public abstract int getLine();

    public abstract String getFileName();
    
    static {
        DEFAULT = new UnknownStackElement();
    }
}
