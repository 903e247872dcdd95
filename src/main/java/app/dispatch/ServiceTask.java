/*
 * Holds a location service, a key and a callback info so that a later run() call can hand the key
 * and callback to service.deliver.
 */
package app.dispatch;

import callback.LocationCallbackInfo;

import location.LocationService;

public final class ServiceTask implements TaskAction {

    public final LocationService service;
    public final String key;
    public final LocationCallbackInfo callback;

    public ServiceTask(LocationService service, String key, LocationCallbackInfo callback) {
        this.service = service;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        service.deliver(key, callback);
    }
}
