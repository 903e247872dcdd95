/*
 * Holds the product listings under one address plus mutable selected and expanded view flags;
 * address is null-checked, items is not, so items may be null.
 */
package app.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AddressGroup {
  public final int id;
  public final String address;
  public boolean selected;
  public boolean expanded;
  public ArrayList<ProductListing> items;

  public AddressGroup(int id, String address, ArrayList<ProductListing> items) {
    Intrinsics.checkNotNullParameter(address, "address");
    this.id = id;
    this.address = address;
    this.items = items;
  }
}
