package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The CREATOR of the parcelable models of this package; kind picks the model. Each case reads the
 * values in the order that the model's writeToParcel writes them (a nullable number is a 0/1 flag,
 * then the value when the flag is 1).
 */
@SuppressWarnings("rawtypes")
public final class IndexedParcelCreator implements Parcelable.Creator {
  public final int kind;

  public IndexedParcelCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public Object createFromParcel(Parcel in) {
    switch (kind) {
      case 10:
        return new StoreSummary(in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readString(),
            in.readInt() == 0 ? null : in.readDouble(), in.readInt() == 0 ? null : in.readDouble(),
            in.readString(), in.readString(), in.readString());
      case 11:
        return new DrugstoreItem(in.readInt(), in.readString(), in.readInt(), in.readString(), in.readString(),
            in.readString(), in.readDouble(), in.readInt() == 0 ? null : in.readDouble(), in.readInt(), in.readInt(),
            in.readDouble(), in.readDouble(), in.readInt(), in.readString(), in.readString(), in.readString(),
            in.readString(), in.readInt() != 0);
      case 12:
        return new StoreContact(in.readInt() == 0 ? null : in.readInt(), in.readString(), in.readString(),
            in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
      default:
        return new ProductOffer(in.readInt(), in.readString(), in.readInt(), in.readString(), in.readString(),
            in.readString(), in.readDouble(), in.readInt() == 0 ? null : in.readDouble(), in.readInt(),
            in.readString(), in.readString(), in.readInt() == 0 ? null : in.readInt(), in.readInt() != 0);
    }
  }

  @Override
  public Object[] newArray(int size) {
    switch (kind) {
      case 10:
        return new StoreSummary[size];
      case 11:
        return new DrugstoreItem[size];
      case 12:
        return new StoreContact[size];
      default:
        return new ProductOffer[size];
    }
  }
}
