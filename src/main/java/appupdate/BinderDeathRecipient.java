/*
 * Reacts to a remote binder dying for one of two owner types: kind 0 treats owner as a
 * ServiceConnector, and any other kind treats it as a ConnectorState. Both paths log, pass a
 * RemoteException to the pending requests, clear the pending list and call the owner's cleanUp.
 * This releases callers waiting on the dead service instead of leaving them hanging.
 */
package appupdate;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

import remote.ConnectorState;
import remote.PendingRequest;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
  public final int kind;
  public final Object owner;

  public BinderDeathRecipient(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void binderDied() {
    switch (this.kind) {
      case 0:
          ((ServiceConnector) owner).logger.log("reportBinderDeath");
          // A registered listener cannot be cast to the expected type.
          if (((ServiceConnector) owner).binderDeathListener.get() != null) {
            throw new ClassCastException();
          }
      ((ServiceConnector) owner).logger.log("%s : Binder has died.", ((ServiceConnector) owner).tag);
      // Each message reads like "<tag> : Binder has died."; a null tag becomes "null" through
      // String.valueOf. Tasks with no completionSource are dropped without notice.
      for (CallbackTask task : (ArrayList<CallbackTask>) ((ServiceConnector) owner).pendingTasks) {
        RemoteException e = new RemoteException(String.valueOf(((ServiceConnector) owner).tag).concat(" : Binder has died."));
        if (task.completionSource != null) {
          task.completionSource.setException(e);
        }
      }
      ((ServiceConnector) owner).pendingTasks.clear();
      // Cleanup runs under the same lock UnbindTask holds. The ConnectorState path below calls
      // cleanUp without taking a lock here.
      synchronized (((ServiceConnector) owner).lock) {
        ((ServiceConnector) owner).cleanUp();
      }
      return;
      default:
        ((ConnectorState) owner).logger.log("reportBinderDeath");
        // A registered listener cannot be cast to the expected type.
        if (((ConnectorState) owner).binderDeathListener.get() != null) {
          throw new ClassCastException();
        }
        String name = ((ConnectorState) owner).name;
        ((ConnectorState) owner).logger.log("%s : Binder has died.", name);
        ArrayList pendingTasks = ((ConnectorState) owner).pendingTasks;
        for (PendingRequest pendingRequest : (ArrayList<PendingRequest>) pendingTasks) {
          pendingRequest.fail(new RemoteException(String.valueOf(name).concat(" : Binder has died.")));
        }
        pendingTasks.clear();
        ((ConnectorState) owner).cleanUp();
        return;
    }
  }
}
