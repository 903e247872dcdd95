/*
 * Parcelable that holds one list, written as field 1 inside an object header; its CREATOR is
 * IndexedCreator(24).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ListParcelable extends BaseParcelable {
  public static final Parcelable.Creator<ListParcelable> CREATOR = new IndexedCreator(24);
  public final List items;


  public ListParcelable(ArrayList mapping) {
    items = mapping;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // finishObjectHeader gets the position that beginObjectHeader returned, so the two calls must
    // bracket every field write.
    int header = ParcelWriter.beginObjectHeader(dest, 20293);
    ParcelWriter.writeList(dest, 1, items);
    ParcelWriter.finishObjectHeader(dest, header);
  }
}
