/*
 * Names one item inside a region by regionId, id and name; the constructor throws if any of the
 * three strings is null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class RegionItem {
  public final String regionId;
  public final String id;
  public final String name;

  public RegionItem(String regionId, String id, String name) {
    Intrinsics.checkNotNullParameter(regionId, "regionId");
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    this.regionId = regionId;
    this.id = id;
    this.name = name;
  }
}
