/*
 * Request callbacks: start, result with id, error and payload, or failure.
 */
package unnamed;

public interface RequestCallbacks {
    void onStart();
    void onResult(int requestId, ErrorCode errorCode, PayloadBytes result);
    void onFailure2(ErrorCode errorCode);
}
