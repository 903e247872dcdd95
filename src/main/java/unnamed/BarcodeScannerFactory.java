/*
 * Builds a BarcodeScannerClient from scan options. It takes a shared ServiceHolder from the
 * ComponentRegistry, creates the detector from its repository and the executor from its settings,
 * and adds a task descriptor.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class BarcodeScannerFactory {
    public static BarcodeScannerClient createScanner(ScanOptions options) {
        ServiceHolder holder = (ServiceHolder) ComponentRegistry.getInstance().get(ServiceHolder.class);
        DetectorClient detector = (DetectorClient) holder.repository.create(options);
        Executor executor = (Executor) holder.settings.executor.get();
        TaskDescriptor descriptor;
        // The descriptor label depends on whether BarcodeFormats reports the module as available.
        if (!BarcodeFormats.isModuleAvailable()) {
            descriptor = TaskFactory.create("play-services-mlkit-barcode-scanning");
        }
        else {
            descriptor = TaskFactory.create("barcode-scanning");
        }
        return new BarcodeScannerClient(options, detector, executor, descriptor);
    }
}
