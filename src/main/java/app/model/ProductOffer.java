/*
 * Parcelable record of one product offered at a drugstore: name, brand, unit, price, optional
 * discount, stock, image, description, optional rank and availability. Only drugstoreAddress and
 * productName are null-checked. writeToParcel writes the fields in declaration order, and whatever
 * reads the parcel must read them back in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ProductOffer implements Parcelable {
  public static final Parcelable.Creator<ProductOffer> CREATOR = new IndexedParcelCreator(13);
  public final int id;
  public final String drugstoreAddress;
  public final int count;
  public final String productName;
  public final String brand;
  public final String unit;
  public final double price;
  public final Double discount;
  public final int stock;
  public final String imageUrl;
  public final String description;
  public final Integer rank;
  public final boolean available;

  public ProductOffer(int id, String drugstoreAddress, int count, String productName, String brand, String unit, double price, Double discount, int stock, String imageUrl, String description, Integer rank, boolean available) {
    Intrinsics.checkNotNullParameter(drugstoreAddress, "drugstoreAddress");
    Intrinsics.checkNotNullParameter(productName, "productName");
    this.id = id;
    this.drugstoreAddress = drugstoreAddress;
    this.count = count;
    this.productName = productName;
    this.brand = brand;
    this.unit = unit;
    this.price = price;
    this.discount = discount;
    this.stock = stock;
    this.imageUrl = imageUrl;
    this.description = description;
    this.rank = rank;
    this.available = available;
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
    parcel.writeString(productName);
    parcel.writeString(brand);
    parcel.writeString(unit);
    parcel.writeDouble(price);
    // The nullable discount and rank each go out as a flag int: 0 for null, or 1 followed by the
    // value. A discount of 5.0 writes 1 then 5.0, and a null rank writes just 0.
    Double discountValue = discount;
    if (discountValue == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeDouble(discountValue);
    }
    parcel.writeInt(stock);
    parcel.writeString(imageUrl);
    parcel.writeString(description);
    Integer rankValue = rank;
    if (rankValue == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(rankValue);
    }
    // The boolean is stored as an int, 1 for true and 0 for false.
    parcel.writeInt(available ? 1 : 0);
  }
}
