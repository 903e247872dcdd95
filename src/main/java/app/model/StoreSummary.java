/*
 * Carries one store's id, name, address, coordinates, phone, city and region, and lets the
 * platform pass it between components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order. CREATOR is the factory that rebuilds an object from such a parcel, so its reads
 * must follow the same order and null flags.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class StoreSummary implements Parcelable {
  public static final Parcelable.Creator<StoreSummary> CREATOR = new IndexedParcelCreator(10);
  public final Integer id;
  public final String name;
  public final String address;
  public final Double latitude;
  public final Double longitude;
  public final String phone;
  public final String city;
  public final String region;
  /**
   * The same values under the names that the discount-kit row (MultiViewAdapter type 6) reads:
   * the kit's title, image, prices and label fill the constructor's eight places in this order.
   */
  public final String title;
  public final String imagePath;
  public final Double oldPrice;
  public final Double price;
  public final String pricePrefix;
  public final String label;
  public final String labelColor;

  public StoreSummary(Integer id, String name, String address, Double latitude, Double longitude, String phone, String city, String region) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.latitude = latitude;
    this.longitude = longitude;
    this.phone = phone;
    this.city = city;
    this.region = region;
    // The seven second names take the same references as the parameters. All fields are final, so
    // each pair stays equal for the object's life; id has no second name.
    this.title = name;
    this.imagePath = address;
    this.oldPrice = latitude;
    this.price = longitude;
    this.pricePrefix = phone;
    this.label = city;
    this.labelColor = region;
  }

  @Override
  public final int describeContents() {
    // 0 tells the platform the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    // Nullable numbers are written as a 0 or 1 flag followed by the value: a null id writes just
    // 0, and an id of 42 writes 1 then 42. Strings go through writeString, which carries null
    // itself, so they need no flag.
    Integer idValue = id;
    if (idValue == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(idValue);
    }
    parcel.writeString(name);
    parcel.writeString(address);
    Double latitudeValue = latitude;
    if (latitudeValue == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(latitudeValue);
    }
    Double longitudeValue = longitude;
    if (longitudeValue == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(longitudeValue);
    }
    parcel.writeString(phone);
    parcel.writeString(city);
    parcel.writeString(region);
  }
}
