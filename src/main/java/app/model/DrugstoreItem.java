/*
 * Parcelable record of one drugstore offer: location, price, stock, rating, contacts and
 * availability. The full constructor rejects a null drugstoreAddress or name. The two-string
 * constructor fills every other field with zero, empty or null values and keeps the raw address
 * and working hours in the mutable address and worktime fields. writeToParcel writes the final
 * fields in declaration order, and whatever reads the parcel back must consume them in that same
 * order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class DrugstoreItem implements Parcelable {
  public static final Parcelable.Creator<DrugstoreItem> CREATOR = new IndexedParcelCreator(11);
  public final int id;
  public final String drugstoreAddress;
  public final int count;
  public final String name;
  public final String subtitle;
  public final String imageUrl;
  public final double price;
  public final Double rating;
  public final int stock;
  public final int quantity;
  public final double latitude;
  public final double longitude;
  public final int reviewCount;
  public final String openingHours;
  public final String website;
  public final String phone;
  public final String email;
  public final boolean available;
  /** The address and working hours of a created order's drugstore (OrderDetails), as the order screens show them. */
  public String address;
  public String worktime;

  public DrugstoreItem(int id, String drugstoreAddress, int count, String name, String subtitle, String imageUrl, double price, Double rating, int stock, int quantity, double latitude, double longitude, int reviewCount, String openingHours, String website, String phone, String email, boolean available) {
    Intrinsics.checkNotNullParameter(drugstoreAddress, "drugstoreAddress");
    Intrinsics.checkNotNullParameter(name, "name");
    this.id = id;
    this.drugstoreAddress = drugstoreAddress;
    this.count = count;
    this.name = name;
    this.subtitle = subtitle;
    this.imageUrl = imageUrl;
    this.price = price;
    this.rating = rating;
    this.stock = stock;
    this.quantity = quantity;
    this.latitude = latitude;
    this.longitude = longitude;
    this.reviewCount = reviewCount;
    this.openingHours = openingHours;
    this.website = website;
    this.phone = phone;
    this.email = email;
    this.available = available;
  }

  /** A drugstore of a created order (the create-orders answer): only its address and working hours. */
  public DrugstoreItem(String address, String worktime) {
    // A null address becomes "" and name becomes "" because the full constructor throws on a null
    // drugstoreAddress or name. worktime is passed on as openingHours, so a call with ("A",
    // "9-18") yields drugstoreAddress "A" and openingHours "9-18".
    this(0, address == null ? "" : address, 0, "", null, null, 0.0, null, 0, 0, 0.0, 0.0, 0, worktime, null, null, null, false);
    // The unmodified argument is kept here, so address stays null even when drugstoreAddress
    // became "".
    this.address = address;
    this.worktime = worktime;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeInt(id);
    parcel.writeString(drugstoreAddress);
    parcel.writeInt(count);
    parcel.writeString(name);
    parcel.writeString(subtitle);
    parcel.writeString(imageUrl);
    parcel.writeDouble(price);
    // The nullable rating goes out as a presence flag: 0 for null, or 1 followed by the double, so
    // the reader can tell null apart from 0.0.
    Double ratingValue = rating;
    if (ratingValue == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(ratingValue);
    }
    parcel.writeInt(stock);
    parcel.writeInt(quantity);
    parcel.writeDouble(latitude);
    parcel.writeDouble(longitude);
    parcel.writeInt(reviewCount);
    parcel.writeString(openingHours);
    parcel.writeString(website);
    parcel.writeString(phone);
    parcel.writeString(email);
    parcel.writeInt(available ? 1 : 0);
  }
}
