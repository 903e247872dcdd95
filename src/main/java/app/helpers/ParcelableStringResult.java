package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringResult extends V2.a_2
{
  public String code;
  public String message;
  public String type;
  public String url;
  public String title;
  public String name;
  public String id;

  public static final Parcelable.Creator<ParcelableStringResult> CREATOR;
  static {
    CREATOR = new a_2(2);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // k opens a section and l closes it using the returned header. Field numbers 2 to 8 tag each
    // string, so changing one changes the written layout.
    int header = V4_2.k(parcel, 20293);
    V4_2.g(parcel, 2, id);
    V4_2.g(parcel, 3, name);
    V4_2.g(parcel, 4, type);
    V4_2.g(parcel, 5, title);
    V4_2.g(parcel, 6, url);
    V4_2.g(parcel, 7, code);
    V4_2.g(parcel, 8, message);
    V4_2.l(parcel, header);
  }
}
