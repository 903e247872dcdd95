/*
 * Parcelable that is written as a binder. The first writeToParcel creates a ResultCallbackStub
 * wrapping this object, and later writes reuse it. onResult is an empty hook that subclasses can
 * override.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultParcelable implements Parcelable {

        public ResultCallbackBinder binder;

        public void onResult(int code, Bundle metadata) {}

        @Override
        public final int describeContents() {
            return 0;
        }

        // binder создаётся лениво при первой записи в Parcel
        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // Holding the lock means concurrent writes create only one binder.
            synchronized(this) {
                ResultCallbackBinder binder;
                if ((binder = this.binder) == null) {
                    binder = (this.binder = new ResultCallbackStub(this));
                }

                dest.writeStrongBinder(binder.asBinder());
            }
        }

        public static final Parcelable.Creator<ResultParcelable> CREATOR = new ParcelableCreatorFactory(12);
}
