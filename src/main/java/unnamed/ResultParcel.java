/*
 * Parcelable holding a request code, a result code and an extras bundle; writeToParcel writes them
 * as fields 1, 2 and 3 inside a header, and CREATOR supplies instances from parcels.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends BaseParcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelableCreatorFactory(17);
    public final int requestCode;
    public final int resultCode;
    public final Bundle extras;

    public ResultParcel(int requestCode, int resultCode, Bundle extras) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        // The position returned here must be handed to finishHeader after the last field is
        // written.
        int beginObjectHeader = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, this.requestCode);
        ParcelWriter.writeInt(out, 2, this.resultCode);
        ParcelWriter.writeBundle(out, 3, this.extras);
        ParcelWriter.finishHeader(out, beginObjectHeader);
    }
}
