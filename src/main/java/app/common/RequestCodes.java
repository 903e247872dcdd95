package app.common;

/** Request codes of the activities that AppUtils starts for a result. */
public final class RequestCodes {
    /** The restart through the splash or authorization screen after the session ends. */
    public static final int restartCode = 0;

    private RequestCodes() {
    }
}
