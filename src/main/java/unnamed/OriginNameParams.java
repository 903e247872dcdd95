/*
 * Immutable parcelable record of a name, a parameter bundle, an origin and a start/end pair of
 * longs. One constructor takes all five values; the other copies name, params and origin from
 * another instance but takes new start and end values. toString shows only origin, name and
 * params, and writeToParcel writes all five as numbered fields 2 to 6 in one block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class OriginNameParams extends BaseParcelable {

    public static final Parcelable.Creator<OriginNameParams> CREATOR = new TypedParcelCreator(4);

    public final long start;

    public final String name;
    public final long end;
    public final ParamBundle params;
    public final String origin;

    public OriginNameParams(OriginNameParams originNameParams, long start, long end) {
        // Checked before any field is read from it.
        Preconditions2.checkNotNull(originNameParams);
        this.name = originNameParams.name;
        // The reference is shared with the source instance.
        this.params = originNameParams.params;
        this.origin = originNameParams.origin;
        this.start = start;
        this.end = end;
    }

    @Override
    public final String toString() {
        String paramsText = String.valueOf(this.params);
        String origin = this.origin;
        String name = this.name;
        // String.valueOf turns a null origin into "null", giving a length of 4 rather than an
        // exception.
        int length = String.valueOf(origin).length();
        // 21 is the length of the fixed labels: "origin=" (7), ",name=" (6) and ",params=" (8).
        StringBuilder sb = new StringBuilder(paramsText.length() + length + String.valueOf(name).length() + 21);
        StringBuilders.appendPairs(sb, "origin=", origin, ",name=", name);
        // Yields text of the form origin=o,name=n,params=p.
        return UrlBuilder2.appendAndToString(sb, ",params=", paramsText);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.name);
        // flags are passed through so the bundle is written with the same parcel flags.
        ParcelWriter.writeParcelable(dest, 3, this.params, flags);
        ParcelWriter.writeString(dest, 4, this.origin);
        ParcelWriter.writeLong(dest, 5, this.start);
        ParcelWriter.writeLong(dest, 6, this.end);
        ParcelWriter.finishHeader(dest, headerStart);
    }

    public OriginNameParams(String name, ParamBundle params, String origin, long start, long end) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.start = start;
        this.end = end;
    }
}
