package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {
    public static ParcelablePayload fromByteArray(byte[] bytes, Parcelable.Creator creator) {
        Preconditions2.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Rewind to the start after unmarshall, or the creator reads from the end of the data.
        parcel.setDataPosition(0);
        ParcelablePayload payload = (ParcelablePayload) creator.createFromParcel(parcel);
        parcel.recycle();
        return payload;
    }
}
