/*
 * Lifecycle states of a capture session, from released through configured.
 */
package unnamed;

public enum CaptureSessionState {
    RELEASED,
    RELEASING,
    CLOSED,
    PENDING_OPEN,
    CLOSING,
    OPENING,
    OPEN,
    CONFIGURED;

    CaptureSessionState() {
    }
}
