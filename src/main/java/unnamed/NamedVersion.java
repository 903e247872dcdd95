/*
 * Parcelable name and version pair whose fields are written as numbered fields 1 and 2, wrapped in
 * a header block; reading goes through the shared IndexedParcelCreator chosen by index 27.
 */
package unnamed;
import app.model.IndexedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedVersion extends ParcelableBase {
   public static final Parcelable.Creator<NamedVersion> CREATOR = new IndexedParcelCreator(27);
   public final String name;
   public final int version;

   public NamedVersion(String name, int version) {
      this.name = name;
      this.version = version;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned position is what finishHeader needs to close the block once both fields are
      // written, so the two calls must bracket all field writes.
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 1, this.name);
      ParcelWriter.writeInt(parcel, 2, this.version);
      ParcelWriter.finishHeader(parcel, header);
   }
}
