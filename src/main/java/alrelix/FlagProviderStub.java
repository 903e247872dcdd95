/*
 * Turns incoming Binder transactions into calls on a FlagValueProvider. Codes 1 to 5 each read
 * their arguments from the request parcel and call one provider method. Each then writes an empty
 * exception header followed by the result into the reply. Subclasses must implement
 * FlagValueProvider, because the dispatch casts this to it.
 */
package alrelix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ObjectWrapperStub;
import app.cart.ClickListener2;
import flags.FlagValueProvider;

public abstract class FlagProviderStub extends Binder implements IInterface {
   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean handled = false;
      // Codes up to 0xFFFFFF count as user calls, and enforceInterface throws if the parcel's
      // token is not this interface's descriptor. Higher codes go to Binder's own handling; if
      // that does not handle them, they reach the default case below.
      if (code <= 16777215) {
         data.enforceInterface(this.getInterfaceDescriptor());
      } else {
         handled = super.onTransact(code, data, reply, flags);
      }

      if (handled) {
         return true;
      } else {
         FlagValueProvider provider = (FlagValueProvider)this;
         switch(code) {
         case 1:
            provider.init(ObjectWrapperStub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 2:
            String flagName = data.readString();
            // Read only so that the codec class is initialised.
            int marker = FlagParcelCodecs.marker;
            boolean flag;
            // The boolean default arrives as an int, so any non-zero value reads as true.
            if (data.readInt() != 0) {
               flag = true;
            } else {
               flag = false;
            }

            flag = provider.getBooleanFlagValue(flagName, flag, data.readInt());
            reply.writeNoException();
            reply.writeInt(flag ? 1 : 0);
            return true;
         case 3:
            // Arguments are read in the order the caller wrote them: name, default, then the
            // trailing int. The int result is stored back into code before it is written.
            code = provider.getIntFlagValue(data.readString(), data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeInt(code);
            return true;
         case 4:
            long longValue = provider.getLongFlagValue(data.readString(), data.readLong(), data.readInt());
            reply.writeNoException();
            reply.writeLong(longValue);
            return true;
         case 5:
            String stringValue = provider.getStringFlagValue(data.readString(), data.readString(), data.readInt());
            reply.writeNoException();
            reply.writeString(stringValue);
            return true;
         // Unknown codes return false, so the transaction is reported as unhandled.
         default:
            return false;
         }
      }
   }
}
