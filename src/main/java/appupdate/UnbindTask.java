/*
 * Performs one of two teardown steps. Kind 0 releases one use of a ServiceConnector and unbinds
 * when none remain. Any other kind, as posted by ServiceConnectionImpl on disconnect, unlinks the
 * death recipient and forgets the service while leaving the binding in place.
 */
package appupdate;

public final class UnbindTask extends CallbackTask {
  public final int kind;
  public final Object owner;

  public UnbindTask(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void execute() {
    int i = this.kind;
    switch (i) {
      case 0:
        synchronized (((ServiceConnector) owner).lock) {
          // useCount counts ongoing calls. At 2 the decrement leaves 1 and the connection stays
          // open; at 1 it reaches 0 and teardown proceeds; at 0 nothing is decremented.
          if (((ServiceConnector) owner).useCount.get() > 0 && ((ServiceConnector) owner).useCount.decrementAndGet() > 0) {
            ((ServiceConnector) owner).logger.log("Leaving the connection open for other ongoing calls.");
            return;
          }
          if (((ServiceConnector) owner).service != null) {
            ((ServiceConnector) owner).logger.log("Unbind from service.");
            ((ServiceConnector) owner).context.unbindService(((ServiceConnector) owner).connection);
            ((ServiceConnector) owner).bound = false;
            ((ServiceConnector) owner).service = null;
            ((ServiceConnector) owner).connection = null;
          }
          ((ServiceConnector) owner).cleanUp();
        }
        return;
      default:
        ((ServiceConnector) ((ServiceConnectionImpl) owner).owner).logger.log("unlinkToDeath");
        ((ServiceConnector) ((ServiceConnectionImpl) owner).owner).service.asBinder().unlinkToDeath(((ServiceConnector) ((ServiceConnectionImpl) owner).owner).deathRecipient, 0);
        ((ServiceConnector) ((ServiceConnectionImpl) owner).owner).service = null;
        ((ServiceConnector) ((ServiceConnectionImpl) owner).owner).bound = false;
        return;
    }
  }
}
