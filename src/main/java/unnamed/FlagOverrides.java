/*
 * Parcelable wrapper around a list of FlagOverride entries. Instances compare equal when their
 * lists are equal and print as a comma-separated list. They are written to a Parcel as field 2
 * inside a header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FlagOverrides extends BaseParcelable {
    public final List<FlagOverride> overrides;
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new FlagOverridesCreator(17);

    public FlagOverrides(ArrayList list) {
        this.overrides = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other types compare unequal; otherwise the result is the list's own
        // equals.
        return (obj instanceof FlagOverrides)
                ? overrides.equals(((FlagOverrides)obj).overrides)
                : false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlagOverrides(");
        boolean first = true;

        // first turns false after the first element, so the separator goes only between entries;
        // an empty list prints as FlagOverrides().
        for(Iterator<FlagOverride> it = overrides.iterator(); it.hasNext(); first = false) {
            FlagOverride flag = it.next();
            if(!first) {
                sb.append(", ");
            }

            flag.appendTo(sb);
        }

        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns a position that endHeader needs later, so the two calls must enclose
        // every field write.
        int pos = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeList(dest, 2, overrides);
        ParcelWriter.endHeader(dest, pos);
    }
}
