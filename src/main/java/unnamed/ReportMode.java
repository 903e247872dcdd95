/*
 * Three reporting modes: normal, always and close, declared in that order.
 */
package unnamed;

public enum ReportMode {
    REPORT_NORMAL,
    REPORT_ALWAYS,
    REPORT_CLOSE;

    ReportMode() {
    }
}
