/*
 * Holds a store's contact details, a nullable rating, and district and metro labels; only district
 * and metro are null-checked. open is the only mutable field, so a caller can toggle it after the
 * store is built.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class StoreLocation {
  public final String id;
  public final String title;
  public final String address;
  public final String phone;
  public final String website;
  public final Double rating;
  public final String district;
  public final String metro;
  public boolean open;

  public StoreLocation(String id, String title, String address, String phone, String website, Double rating, String district, String metro, boolean open) {
    Intrinsics.checkNotNullParameter(district, "district");
    Intrinsics.checkNotNullParameter(metro, "metro");
    this.id = id;
    this.title = title;
    this.address = address;
    this.phone = phone;
    this.website = website;
    this.rating = rating;
    this.district = district;
    this.metro = metro;
    this.open = open;
  }
}
