/*
 * Message with nine optional fields whose presence is tracked as bits of bitField0, plus two dx4
 * maps. Setters set a field's bit and value, clear methods drop the bit and restore the default
 * instance's value, and has methods test the bit. s(int) returns, by code, an rx4 built from the
 * default instance, a new instance, a builder, the default instance, or the result of m.
 */
package unnamed;

public final class ProductAttributes extends iw4 {
    private static final ProductAttributes DEFAULT_INSTANCE;
    static {
        ProductAttributes productAttributes = new ProductAttributes();
        DEFAULT_INSTANCE = productAttributes;
        iw4.o(ProductAttributes.class, productAttributes);
    }


    public static WrapperAdapter newBuilder() {
        return (WrapperAdapter) DEFAULT_INSTANCE.j();
    }

    public static ProductAttributes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Bits: title 1, subtitle 2, category 4, rank 8, code 0x10, imageUrl 0x20, thumbnail 0x40,
     * sequence 0x80, sku 0x100.
     */
    private int bitField0;
    private dx4 titleBytes;
    private dx4 subtitleBytes;
    private long rank;
    private long sequence;
    private String title;
    private String subtitle;
    private String category;
    private String code;
    private String imageUrl;
    private String thumbnail;
    private String sku;

    /**
     * Strings start empty and both maps start as dx4.b; rank and sequence stay 0, and no presence
     * bit is set.
     */
    public ProductAttributes() {
        dx4 emptyMap = dx4.b;
        titleBytes = emptyMap;
        subtitleBytes = emptyMap;
        title = "";
        subtitle = "";
        category = "";
        code = "";
        imageUrl = "";
        thumbnail = "";
        sku = "";
    }

    public final void clearCategory() {
        // -5 is ~4, so only the category bit is cleared; the value returns to the default
        // instance's, which the constructor sets to the empty string.
        bitField0 &= -5;
        category = DEFAULT_INSTANCE.category;
    }

    public final void clearCode() {
        bitField0 &= -17;
        code = DEFAULT_INSTANCE.code;
    }

    public final void clearImageUrl() {
        bitField0 &= -33;
        imageUrl = DEFAULT_INSTANCE.imageUrl;
    }

    public final void clearSku() {
        // -257 is ~0x100, so only the sku bit is cleared, in the same way as the other clear
        // methods.
        bitField0 &= -257;
        sku = DEFAULT_INSTANCE.sku;
    }

    public final void clearSubtitle() {
        bitField0 &= -3;
        subtitle = DEFAULT_INSTANCE.subtitle;
    }

    public final void clearThumbnail() {
        bitField0 &= -65;
        thumbnail = DEFAULT_INSTANCE.thumbnail;
    }

    public final void clearTitle() {
        bitField0 &= -2;
        title = DEFAULT_INSTANCE.title;
    }

    public final String getCategory() {
        return category;
    }

    public final String getCode() {
        return code;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final long getRank() {
        return rank;
    }

    public final long getSequence() {
        return sequence;
    }

    public final String getSku() {
        return sku;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    /**
     * When field a of the stored map is false, the map is swapped for the result of its a() and
     * stored before it is returned.
     */
    public final dx4 getSubtitleBytes() {
        dx4 map = this.subtitleBytes;
        if (!subtitleBytes.a) {
            map = map.a();
            this.subtitleBytes = map;
        }
        return map;
    }

    /**
     * Same swap as getSubtitleBytes, applied to titleBytes.
     */
    public final dx4 getTitleBytes() {
        dx4 map = this.titleBytes;
        if (!titleBytes.a) {
            map = map.a();
            this.titleBytes = map;
        }
        return map;
    }

    public final String getThumbnail() {
        return thumbnail;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean hasCategory() {
        return (bitField0 & 4) != 0;
    }

    public final boolean hasCode() {
        return (bitField0 & 0x10) != 0;
    }

    public final boolean hasImageUrl() {
        return (bitField0 & 0x20) != 0;
    }

    public final boolean hasRank() {
        return (bitField0 & 8) != 0;
    }

    public final boolean hasSequence() {
        return (bitField0 & 0x80) != 0;
    }

    public final boolean hasSku() {
        return (bitField0 & 0x100) != 0;
    }

    public final boolean hasSubtitle() {
        return (bitField0 & 2) != 0;
    }

    public final boolean hasThumbnail() {
        return (bitField0 & 0x40) != 0;
    }

    public final boolean hasTitle() {
        return (bitField0 & 1) != 0;
    }

    @Override
    public final Object s(int i) {

        // The code is shifted by one: s(3) returns the rx4, s(4) a new empty instance, s(5) a new
        // WrapperAdapter, s(6) the default instance and s(7) the result of m. Any other code
        // returns null.
        int method = i - 1;
        if (method == 2) {
            // The object array passed to rx4 includes two string-to-string MapEntryMetadata
            // entries.
            return new rx4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", new MapEntryMetadata(ey4.STRING, ey4.STRING, ""), "", new MapEntryMetadata(ey4.STRING, ey4.STRING, ""), ""});
        }
        if (method != 3) {
            if (method != 4) {
                if (method != 5) {
                    if (method == 6) {
                        return m(ProductAttributes.class);
                    }
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new WrapperAdapter(DEFAULT_INSTANCE);
        }
        return new ProductAttributes();
    }

    /**
     * Setters store the value as given, null included for strings, and mark presence even when the
     * value equals the default.
     */
    public final void setCategory(String str) {
        bitField0 |= 4;
        category = str;
    }

    public final void setCode(String str) {
        bitField0 |= 0x10;
        code = str;
    }

    public final void setImageUrl(String str) {
        bitField0 |= 0x20;
        imageUrl = str;
    }

    public final void setRank(long j) {
        bitField0 |= 8;
        rank = j;
    }

    public final void setSequence(long j) {
        bitField0 |= 0x80;
        sequence = j;
    }

    public final void setSku(String str) {
        bitField0 |= 0x100;
        sku = str;
    }

    public final void setSubtitle(String str) {
        bitField0 |= 2;
        subtitle = str;
    }

    public final void setThumbnail(String str) {
        bitField0 |= 0x40;
        thumbnail = str;
    }

    public final void setTitle(String str) {
        bitField0 |= 1;
        title = str;
    }
}
