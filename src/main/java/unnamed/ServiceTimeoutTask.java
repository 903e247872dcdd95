/*
 * Delayed task for a ServiceClient whose action depends on its kind. Kind 0 disconnects a
 * connected client after inactivity, and any other kind only logs a warning that tasks have been
 * waiting a long time. Both check that the host's logger is initialized before logging.
 */
package unnamed;

public final class ServiceTimeoutTask extends DelayedTask2 {
    public final int switching_field;
    public final ServiceClient service;

    public ServiceTimeoutTask(ServiceClient service, TaskHost host, int kind) {
        super(host);
        this.switching_field = kind;
        this.service = service;
    }

    @Override
    public final void runTask() {
        int kind = this.switching_field;
        ServiceClient client = this.service;

        switch (kind) {
            case 0 -> {
                client.checkThread();
                // A client that is not connected is left alone and nothing is logged.
                if (client.isConnected()) {
                    EventLogger logger = ((ServiceHost) client.host).logger;
                    ServiceHost.checkInitialized(logger);
                    logger.verbose.log("Inactivity, disconnecting from the service");
                    client.disconnect();
                }
            }
            default -> {
                EventLogger logger = ((ServiceHost) client.host).logger;
                ServiceHost.checkInitialized(logger);
                logger.warn.log("Tasks have been queued for a long time");
            }
        }

    }
}
