/*
 * Holds one product entry as a mutable set of public fields. The full constructor takes
 * twenty-five values and null-checks ten of the strings. The other fields start from their
 * initializers and are filled later through the setters or by direct assignment. Besides tags,
 * four fields (gift, price, imageUrl, rank) are final and fixed once built. A shorter constructor
 * forwards to the full one with null for limit, both extra prices, position and note. No method
 * computes anything: getters and setters read and write the fields as they are.
 */
package app.model;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ProductListing {
  public int stock;
  public int id;
  public int quantity;
  /**
   * Set only from the constructor's present argument, which is null-checked, so it is never null
   * and cannot change afterwards.
   */
  public final String gift;
  /**
   * Final with no setter, so a different price needs a new object; oldPrice and discountPrice are
   * separate nullable fields that this class never ties to it.
   */
  public final double price;
  public String label;
  public String labelColor;
  public String labelKit;
  public String labelKitColor;
  public int sequence;
  public Integer limit;
  public Boolean hidden;
  public Double oldPrice;
  public Double discountPrice;
  public Integer position;
  public String note;
  /**
   * Where the pharmacy takes the item from, when it can be picked up, its Yandex-delivery mark and
   * whether it is selected for the order (cart columns stock_source, pickup_date, yandex_delivery, selected).
   */
  public String stockSource;
  public String pickupDate;
  public Integer yandexDelivery;
  /**
   * Starts true for every new object; neither constructor sets it, so only direct assignment turns
   * it off.
   */
  public boolean selected = true;
  /**
   * The empty-string initializers on address, title, firm, saleLabel and saleTitle are overwritten
   * by the constructor, which rejects null for them. sku, shop and region stay empty until their
   * setters run, and those setters accept null.
   */
  public String address = "";
  public int sales;
  public int count;
  public String title = "";
  public String firm = "";
  public final String imageUrl;
  public final Integer rank;
  public String saleLabel = "";
  public String saleTitle = "";
  public String sku = "";
  /**
   * A raw list created empty with each object. The field is final, so getTags hands out this same
   * list and callers change it in place instead of replacing it.
   */
  public final ArrayList tags = new ArrayList<>();
  public String shop = "";
  public String region = "";
  public String category;
  public String subtitle;
  @androidx.annotation.Nullable public Double rating;
  public boolean featured;
  public String footnote;
  public String caption;
  public String description;
  public String brand;
  public Integer sort;

  public ProductListing(int id, int quantity, String title, String firm, String address, double price,
                        int sales, int count, String imageUrl, Integer rank, String saleLabel,
                        String saleTitle, String present, String label, String labelColor,
                        String labelKit, String labelKitColor, int stock, int sequence,
                        Integer limit, Boolean hidden, Double oldPrice, Double discountPrice, Integer position,
                        String note) {
    // Each check throws at once on a null argument, before any field is assigned. imageUrl, rank
    // and the boxed trailing arguments are not checked and may be null.
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(firm, "firm");
    Intrinsics.checkNotNullParameter(address, "address");
    Intrinsics.checkNotNullParameter(saleLabel, "saleLabel");
    Intrinsics.checkNotNullParameter(saleTitle, "saleTitle");
    Intrinsics.checkNotNullParameter(present, "present");
    Intrinsics.checkNotNullParameter(label, "label");
    Intrinsics.checkNotNullParameter(labelColor, "labelColor");
    Intrinsics.checkNotNullParameter(labelKit, "labelKit");
    Intrinsics.checkNotNullParameter(labelKitColor, "labelKitColor");
    this.id = id;
    this.quantity = quantity;
    this.title = title;
    this.firm = firm;
    this.address = address;
    this.price = price;
    this.sales = sales;
    this.count = count;
    this.imageUrl = imageUrl;
    this.rank = rank;
    this.saleLabel = saleLabel;
    this.saleTitle = saleTitle;
    this.gift = present;
    this.label = label;
    this.labelColor = labelColor;
    this.labelKit = labelKit;
    this.labelKitColor = labelKitColor;
    this.stock = stock;
    this.sequence = sequence;
    this.limit = limit;
    this.hidden = hidden;
    this.oldPrice = oldPrice;
    this.discountPrice = discountPrice;
    this.position = position;
    this.note = note;
  }

  // Bit 0x100000 of mask replaces hidden with its default; limit and the trailing values start as null.
  public ProductListing(int id, int quantity, String title, String firm, String address, double price,
                        int sales, int count, String imageUrl, Integer rank, String saleLabel,
                        String saleTitle, String present, String label, String labelColor,
                        String labelKit, String labelKitColor, int stock, int sequence,
                        Boolean hidden, int mask) {
    // For example, mask 0x100000 with hidden TRUE stores FALSE, while mask 0 stores hidden as
    // passed, null included; no other bit of mask is read.
    this(id, quantity, title, firm, address, price, sales, count, imageUrl, rank, saleLabel, saleTitle, present, label, labelColor, labelKit, labelKitColor, stock, sequence, null, (mask & 0x100000) != 0 ? Boolean.FALSE : hidden, null, null, null, null);
  }

  public final void setSku(String sku) {
    this.sku = sku;
  }

  public final void setFeatured(boolean featured) {
    this.featured = featured;
  }

  public final void setSort(Integer sort) {
    this.sort = sort;
  }

  public final void setNote(String note) {
    this.note = note;
  }

  public final int getQuantity() {
    return quantity;
  }

  public final int getId() {
    return id;
  }

  public final double getPrice() {
    return price;
  }

  public final String getNote() {
    return note;
  }

  public final ArrayList getTags() {
    return tags;
  }

  public final int getStock() {
    return stock;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final void setLimit(Integer limit) {
    this.limit = limit;
  }

  public final void setCaption(String caption) {
    this.caption = caption;
  }

  public final void setHidden(Boolean hidden) {
    this.hidden = hidden;
  }

  public final void setCategory(String category) {
    this.category = category;
  }

  public final void setFootnote(String footnote) {
    this.footnote = footnote;
  }

  public final void setPosition(Integer position) {
    this.position = position;
  }

  public final void setOldPrice(Double oldPrice) {
    this.oldPrice = oldPrice;
  }

  public final void setDiscountPrice(Double discountPrice) {
    this.discountPrice = discountPrice;
  }

  /**
   * Unlike the constructor this accepts null, so label, and likewise the three other label fields
   * set below, can become null after construction.
   */
  public final void setLabel(String label) {
    this.label = label;
  }

  public final void setLabelColor(String labelColor) {
    this.labelColor = labelColor;
  }

  public final void setLabelKit(String labelKit) {
    this.labelKit = labelKit;
  }

  public final void setLabelKitColor(String labelKitColor) {
    this.labelKitColor = labelKitColor;
  }

  public final void setSequence(int sequence) {
    this.sequence = sequence;
  }

  public final void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public final void setRating(Double rating) {
    this.rating = rating;
  }

  public final void setBrand(String brand) {
    this.brand = brand;
  }

  /**
   * No range check: zero or a negative count is stored as given.
   */
  public final void setStock(int stock) {
    this.stock = stock;
  }

  public final void setShop(String shop) {
    this.shop = shop;
  }

  public final void setRegion(String region) {
    this.region = region;
  }
}
