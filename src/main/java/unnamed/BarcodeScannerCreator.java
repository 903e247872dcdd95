/*
 * Binder interface that creates a barcode scanner binder from a context holder and a scanner
 * configuration.
 */
package unnamed;

import android.os.IInterface;

public interface BarcodeScannerCreator extends IInterface {
    BarcodeScannerBinder newBarcodeScanner(ContextHolder contextHolder, ScannerConfig scannerConfig);
}
