/*
 * Response object that writes itself to an Android Parcel in the safe-parcelable layout. A header
 * is opened, each field is written under its own numeric id, and then the header is closed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelableResponse extends BaseParcelable {
   public static final Parcelable.Creator<SafeParcelableResponse> CREATOR = new CreatorFactory(3);
   public ResponseStatus statusInfo;
   public ResponseItem[] itemArray;
   public ItemRef[] brandArray;
   public String[] tagArray;
   public ResponseExtra[] extraArray;
   public String requestId;
   public String responseCode;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Ids run 2 to 8 in write order rather than declaration order, so requestId and responseCode
      // go out as ids 3 and 4 and any reader must use the same ids. finishHeader must come last
      // and receive the value beginHeader returned.
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeParcelable(parcel, 2, this.statusInfo, flags);
      ParcelWriter.writeString(parcel, 3, this.requestId);
      ParcelWriter.writeString(parcel, 4, this.responseCode);
      ParcelWriter.writeTypedArray(parcel, 5, this.itemArray, flags);
      ParcelWriter.writeTypedArray(parcel, 6, this.brandArray, flags);
      ParcelWriter.writeStringArray(parcel, 7, this.tagArray);
      ParcelWriter.writeTypedArray(parcel, 8, this.extraArray, flags);
      ParcelWriter.finishHeader(parcel, header);
   }
}
