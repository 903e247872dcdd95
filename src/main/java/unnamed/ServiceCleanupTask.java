package unnamed;
import app.dispatch.ServiceTask;

public final class ServiceCleanupTask extends ServiceTask {
    public final int mode;
    public final Object target;

    /**
     * Mode 0 expects a ServiceBindingManager target. Any other mode expects a
     * ServiceConnectionWrapper whose target is the manager.
     */
    public ServiceCleanupTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                {
                    ServiceBindingManager manager = (ServiceBindingManager) target;
                    // Unbinds only while a service is held, because unbindService rejects a
                    // connection that is not registered.
                    // A binding still waiting for its service is registered too, and is unbound as well.
                    if (manager.bound || manager.service != null) {
                        manager.logger.info("Unbind from service.");
                        manager.context.unbindService(manager.connection);
                        manager.bound = false;
                        manager.service = null;
                        manager.connection = null;
                    }
                    // Pending tasks are cleared even when nothing was bound.
                    manager.clearPendingTasks();
                    return;
                }
            default:
                {
                    ServiceBindingManager manager = (ServiceBindingManager) ((ServiceConnectionWrapper) target).target;
                    manager.logger.info("unlinkToDeath");
                    // Assumes service is non-null at this point.
                    manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
                    manager.service = null;
                    manager.bound = false;
                    return;
                }
        }
    }
}
