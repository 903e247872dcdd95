/*
 * Makes a Messenger parcelable by writing only its binder. Wrappers are compared and hashed by
 * that binder, so two wrappers built from the same binder are equal and land in the same hash
 * bucket.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerWrapper implements Parcelable {
    public static final Parcelable.Creator<MessengerWrapper> CREATOR = new MessengerWrapperCreator(1);
    public final Messenger messenger;

    public MessengerWrapper(IBinder target) {
        messenger = new Messenger(target);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(messenger.getBinder());
    }

    @Override
    public final boolean equals(Object o) {
        try {
            // An argument that is not a wrapper throws ClassCastException on the cast and is
            // reported as unequal.
            return o != null && messenger.getBinder().equals(((MessengerWrapper) o).messenger.getBinder());
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return messenger.getBinder().hashCode();
    }
}
