/*
 * Receives service connect and disconnect callbacks and forwards each to its owner's handler as a
 * task, so the connection state is changed there rather than inside the callback. kind 0 means
 * owner is a ServiceConnector, using ConnectTask and UnbindTask. Any other kind means a
 * ConnectorState, using ConnectedTask and DisconnectTask.
 */
package appupdate;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import remote.ConnectedTask;
import remote.ConnectorState;
import remote.DisconnectTask;

public final class ServiceConnectionImpl implements ServiceConnection {
  public final int kind;
  public final Object owner;

  public ServiceConnectionImpl(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    Object object = this.owner;
    switch (this.kind) {
      case 0:
        ((ServiceConnector) object).logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
        ConnectTask task = new ConnectTask(this, binder);
        ((ServiceConnector) object).getHandler().post(task);
        return;
      default:
        ((ConnectorState) object).logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name);
        ConnectedTask connectedTask = new ConnectedTask(this, binder);
        ((ConnectorState) object).getHandler().post(connectedTask);
        return;
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    Object object = this.owner;
    switch (this.kind) {
      case 0:
        ((ServiceConnector) object).logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        // UnbindTask kind 1 takes its default branch: it unlinks the death recipient and clears
        // service and bound, but does not call unbindService.
        UnbindTask task = new UnbindTask(1, this);
        ((ServiceConnector) object).getHandler().post(task);
        return;
      default:
        ((ConnectorState) object).logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        final DisconnectTask disconnectTask = new DisconnectTask(1, this);
        ((ConnectorState) object).getHandler().post(disconnectTask);
        return;
    }
  }
}
