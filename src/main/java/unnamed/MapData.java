/*
 * Holds a header, title, description, sections, items, tags and links, and writes them to a Parcel
 * as seven numbered fields; CREATOR is the Parcelable.Creator that rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final public class MapData extends BaseParcelable {

    public static final Parcelable.Creator<MapData> CREATOR = new CreatorFactory(7);

    final public Header header;

    final public String title;

    final public String description;

    final public Section[] sections;

    final public Item[] items;

    final public String[] tags;

    final public StringArrayParcelable[] links;

    public MapData(Header header, String title, String description, Section[] sectionArr, Item[] itemArr, String[] tags, StringArrayParcelable[] stringCollectionParcelableArr) {

        super();

        this.header = header;
        this.title = title;
        this.description = description;
        this.sections = sectionArr;
        this.items = itemArr;
        this.tags = tags;
        this.links = stringCollectionParcelableArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        // beginHeader returns the start position that finishHeader needs to close the block, so
        // every field write must sit between the two calls.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // Field ids 1 to 7 identify each value, so a reader must use the same ids for the same
        // fields.
        ParcelWriter.writeParcelable(parcel, 1, header, flags);
        ParcelWriter.writeString(parcel, 2, title);
        ParcelWriter.writeString(parcel, 3, description);
        ParcelWriter.writeTypedArray(parcel, 4, sections, flags);
        ParcelWriter.writeTypedArray(parcel, 5, items, flags);
        ParcelWriter.writeStringArray(parcel, 6, tags);
        ParcelWriter.writeTypedArray(parcel, 7, links, flags);
        ParcelWriter.finishHeader(parcel, start);
    }
}
