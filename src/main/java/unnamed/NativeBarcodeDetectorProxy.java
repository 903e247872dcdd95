/*
 * Client-side binder proxy for a remote barcode detector factory. createDetector parcels an object
 * handle and detector options, sends transaction code 1, and turns the returned binder into a
 * NativeBarcodeDetectorHandle. When that binder lives in the same process, the local object is
 * used directly.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeBarcodeDetectorProxy extends TelemetryServiceBase implements OptionsInterface {
    public final NativeBarcodeDetectorHandle createDetector(ObjectHandle handle, DetectorOptions options) throws RemoteException {
        Parcel request = obtainRequest();
        int marker = ParcelSupport.initFlag;
        request.writeStrongBinder(handle);
        // Marks a non-null parcelable ahead of the options, in the usual AIDL layout.
        request.writeInt(1);
        options.writeToParcel(request, 0);
        Parcel reply = transactAndReply(request, 1);
        IBinder strongBinder = reply.readStrongBinder();
        NativeBarcodeDetectorHandle detector = null;
        // A null binder in the reply yields a null detector.
        if (strongBinder != null) {
            // queryLocalInterface is non-null only for an in-process implementation, which is then
            // used directly instead of a new proxy.
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (localInterface instanceof NativeBarcodeDetectorHandle) {
                detector = (NativeBarcodeDetectorHandle) localInterface;
            } else {
                detector = new NativeBarcodeDetectorHandle(strongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 2);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return detector;
    }

    public NativeBarcodeDetectorProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
