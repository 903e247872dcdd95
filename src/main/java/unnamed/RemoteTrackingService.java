/*
 * Binder-facing contract of a remote tracking service, extending IInterface so it can be passed
 * across processes. Most calls name the calling client through a SessionListener; those that
 * return a value (lists, the session id, a status, exported bytes) all declare RemoteException,
 * while no void call declares it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteTrackingService extends IInterface {
    void notifySession(SessionListener sessionListener);

    /**
     * Looks up entries by name and value for the given listener; includeAll widens the lookup and
     * the raw List carries no element type.
     */
    List findEntries(String name, String value, boolean includeAll, SessionListener sessionListener) throws RemoteException;

    void setAttribute(AttributeData attribute, SessionListener sessionListener);

    String getSessionId(SessionListener sessionListener) throws RemoteException;

    /**
     * Same lookup shape as findEntries, but keyed by a package name instead of a SessionListener.
     */
    List findEntriesFor(String packageName, String name, String value, boolean includeAll) throws RemoteException;

    void attachObserver(SessionListener listener, SessionObserver observer);

    void updateItems(SessionListener sessionListener, List items);

    /**
     * Takes no SessionListener, so the event is tied only to its id, timestamp, category and
     * source.
     */
    void recordEvent(String eventId, long timestamp, String category, String source);

    void resumeSession(SessionListener sessionListener);

    void setCondition(ConditionalEntry entry, SessionListener sessionListener);

    /**
     * Like findEntriesFor, this is keyed by package name rather than by listener.
     */
    List listConditions(String packageName, String name, String value) throws RemoteException;

    void startSession(SessionListener sessionListener);

    void flush(SessionListener sessionListener);

    void disconnect(SessionListener sessionListener);

    /**
     * Besides the listener, takes request options and a separate DataCallback that the request is
     * paired with.
     */
    void requestData(SessionListener sessionListener, RequestOptions options, DataCallback callback);

    void setParameters(Bundle parameters, SessionListener sessionListener);

    SessionStatus getStatus(SessionListener sessionListener) throws RemoteException;

    void logEvent(OriginNameParams event, SessionListener sessionListener);

    /**
     * Returns the exported data as raw bytes in the named format.
     */
    byte[] exportData(String format, OriginNameParams options) throws RemoteException;

    void cancelRequest(SessionListener sessionListener);

    void removeListener(SessionListener sessionListener);

    List listEntries(String name, String value, SessionListener sessionListener) throws RemoteException;

    void refreshSession(SessionListener sessionListener);
}
