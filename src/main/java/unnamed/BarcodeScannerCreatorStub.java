/*
 * Binder stub for a scanner-creating interface. asInterface turns an IBinder into a
 * BarcodeScannerCreator. dispatchTransaction unpacks an incoming call, runs the subclass's
 * newBarcodeScanner and writes the resulting binder into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BarcodeScannerCreatorStub extends BinderBase implements BarcodeScannerCreator {

    public static BarcodeScannerCreator asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) return null;
        IInterface iInterface = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        // When a local object is registered in this process under the descriptor, it is returned
        // directly with no parcel marshalling; otherwise calls go through ServiceProxy4.
        if (iInterface instanceof BarcodeScannerCreator) {
            return (BarcodeScannerCreator) iInterface;
        }
        return new ServiceProxy4(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Only transaction code 1 is handled; false leaves any other code unhandled here.
        if (code != 1) return false;
        RemoteObjectWrapper wrapper = WrapperBinders.asObjectWrapper(data.readStrongBinder());
        BarcodeScannerOptionsParcel options = (BarcodeScannerOptionsParcel) ParcelCodec.readTypedObject(data, BarcodeScannerOptionsParcel.CREATOR);
        ParcelCodec.enforceNoDataAvail(data);
        IInterface i = newBarcodeScanner(wrapper, options);
        // The no-exception marker must precede the result so the caller can read its status first;
        // a null scanner is still sent, as a null binder.
        reply.writeNoException();
        if (i == null) {
            reply.writeStrongBinder(null);
        } else {
            reply.writeStrongBinder(i.asBinder());
        }
        return true;
    }

    public BarcodeScannerCreatorStub(String descriptor) {
        super(descriptor);
    }
}
