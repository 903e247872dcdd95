/*
 * Parcels a single `RequestPayload` as field 1 inside an object header; `CREATOR` rebuilds the
 * object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRequest extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new CreatorFactory(6);
    public final RequestPayload data;

    public ParcelableRequest(RequestPayload data) {
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.data, flags);
        // The header must be closed with the position that `beginObjectHeader` returned.
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
