/*
 * A remote call that either registers a ServiceBinding with a client (mode 0) or unregisters the
 * binding stored under a LabeledIdentity (mode 1), passing failures to the completer. The two
 * typed constructors fix the mode and target and pass type 3 or 4 to ResultDispatcher; the int
 * constructor leaves mode at 0 and target null. execute runs dispatch and turns remote and runtime
 * errors into failures. getFeatures, isEnabled and getFeatureVersion read the binding's primary
 * service, directly in mode 0 and through clientContext.listeners otherwise. Mode 0 stores the
 * binding in that map under its registration key and mode 1 removes it, so the two modes share the
 * map.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoteTaskCall extends ResultDispatcher {

    public int mode;
    public Object target;

    /**
     * Receives failures through failWithStatus and failWithException, and is passed by dispatch to
     * the remote register and unregister calls.
     */
    public final ow3 completer;

    /**
     * Mode 0: the binding itself is the target.
     */
    public RemoteTaskCall(final ServiceBinding binding, final ow3 completer) {
        this(3, completer);
        this.mode = 0;
        this.target = binding;
    }

    /**
     * Mode 1: the target is the key under which dispatch and the query methods look the binding up
     * in clientContext.listeners.
     */
    public RemoteTaskCall(final LabeledIdentity name, final ow3 completer) {
        this(4, completer);
        this.mode = 1;
        this.target = name;
    }

    public RemoteTaskCall(final int type, final ow3 completer) {
        super(type);
        this.completer = completer;
    }

    private final void release(final yb3 listenerHolder, final boolean flag) {
    }

    private final void dispose(final yb3 listenerHolder, final boolean flag) {
    }

    @Override
    public final void failWithStatus(final Status status) {
        // A Status failure is wrapped in ApiException2, so completer.c receives both kinds of
        // failure as exceptions.
        final ApiException2 cause = new ApiException2(status);
        this.completer.c(cause);
    }

    @Override
    public final void failWithException(final Exception e) {
        this.completer.c(e);
    }

    @Override
    public final void onResult(final yb3 listenerHolder, final boolean flag) {
        switch (this.mode) {
            case 0: {
                this.release(listenerHolder, flag);
                break;
            }
            default: {
                this.dispose(listenerHolder, flag);
            }
        }
    }

    @Override
    public final void execute(final ClientContext clientContext) throws DeadObjectException {
        // A DeadObjectException is reported and also rethrown; its catch comes first because it is
        // a subclass of RemoteException. Any other RemoteException is only reported, and a
        // RuntimeException goes unwrapped to failWithException without being rethrown.
        try {
            this.dispatch(clientContext);
        }
        catch (DeadObjectException e) {
            this.failWithStatus(ApiExceptions.toStatus(e));
            throw e;
        }
        catch (RemoteException e) {
            this.failWithStatus(ApiExceptions.toStatus(e));
            return;
        }
        catch (RuntimeException e) {
            this.failWithException(e);
        }
    }

    @Override
    public final RolloutInfo[] getFeatures(final ClientContext clientContext) {
        switch (this.mode) {
            default: {
                // In mode 1 the binding may be absent from listeners, in which case null is
                // returned instead of a feature array.
                final ServiceBinding binding = (ServiceBinding)clientContext.listeners.get((LabeledIdentity)this.target);
                RolloutInfo[] array;
                if (binding == null) {
                    array = null;
                }
                else {
                    array = (RolloutInfo[])binding.primary.features;
                }
                return array;
            }
            case 0:
                return (RolloutInfo[])((ServiceBinding)this.target).primary.features;
        }
    }

    @Override
    public final boolean isEnabled(final ClientContext clientContext) {
        switch (this.mode) {
            default: {
                final ServiceBinding binding = (ServiceBinding)clientContext.listeners.get((LabeledIdentity)this.target);
                // A missing binding counts as disabled.
                return binding != null && binding.primary.enabled;
            }
            case 0:
                return ((ServiceBinding)this.target).primary.enabled;
        }
    }

    @Override
    public final int getFeatureVersion(final ClientContext clientContext) {
        switch (this.mode) {
            default: {
                final ServiceBinding binding = (ServiceBinding)clientContext.listeners.get((LabeledIdentity)this.target);
                int version;
                if (binding != null) {
                    version = binding.primary.version;
                }
                else {
                    // -1 stands for a missing binding; mode 0 reads its binding directly and so
                    // never returns it.
                    version = -1;
                }
                return version;
            }
            case 0:
                return ((ServiceBinding)this.target).primary.version;
        }
    }

    // Mode 0 registers the binding with the client, any other mode unregisters it.
    public final void dispatch(final ClientContext clientContext) throws RemoteException {
        switch (this.mode) {
            case 0: {
                final ServiceBinding binding = (ServiceBinding)this.target;
                final FirstService first = binding.primary;
                ((RemoteCall)((RemoteCallPair)first.remoteCalls).register).accept(clientContext.client, this.completer);
                // The remote register call has already been made; the binding is stored only when
                // the registration has a key, so a keyless binding can't later be found by a mode
                // 1 lookup.
                final LabeledIdentity key = ((KeyHolder)first.registration).key;
                if (key != null) {
                    clientContext.listeners.put(key, binding);
                }
                return;
            }
            default: {
                // Removing before calling out means a second unregister for the same key finds
                // nothing and calls completer.d(false) instead of reaching the remote side again.
                final ServiceBinding removed = (ServiceBinding)clientContext.listeners.remove((LabeledIdentity)this.target);
                // Unregistering goes through the secondary service's remote calls, while
                // registering used the primary's; the primary registration's key is then cleared.
                if (removed != null) {
                    final SecondService second = removed.secondary;
                    ((RemoteCall)((RemoteCallPair)second.remoteCalls).unregister).accept(clientContext.client, this.completer);
                    ((KeyHolder)removed.primary.registration).key = null;
                }
                else {
                    this.completer.d(false);
                }
            }
        }
    }
}
