/*
 * Parcelable contact card for a store: a nullable Integer id plus name, address, phone, email,
 * website, city and region, none of them null-checked. writeToParcel writes them in declaration
 * order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class StoreContact implements Parcelable {
  public static final Parcelable.Creator<StoreContact> CREATOR = new IndexedParcelCreator(12);
  public final Integer id;
  public final String name;
  public final String address;
  public final String phone;
  public final String email;
  public final String website;
  public final String city;
  public final String region;

  public StoreContact(Integer id, String name, String address, String phone, String email, String website, String city, String region) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.phone = phone;
    this.email = email;
    this.website = website;
    this.city = city;
    this.region = region;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    // A null id is written as a single 0, and a present id as 1 then the value, so id 7 writes 1,
    // 7. The reader must check the first int before reading a second.
    Integer idValue = id;
    int written;
    if (idValue == null) {
      written = 0;
    } else {
      parcel.writeInt(1);
      written = idValue;
    }
    parcel.writeInt(written);
    parcel.writeString(name);
    parcel.writeString(address);
    parcel.writeString(phone);
    parcel.writeString(email);
    parcel.writeString(website);
    parcel.writeString(city);
    parcel.writeString(region);
  }
}
