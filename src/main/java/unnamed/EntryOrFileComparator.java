/*
 * Orders Files by last-modified time when kind is 0, and orders map entries by their Integer
 * values for any other kind.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

public final class EntryOrFileComparator
implements Comparator,
Serializable {
    public final int kind;

    public EntryOrFileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                File file = (File) first;
                File otherFile = (File) second;
                // The order is ascending, so the older file sorts first.
                return Long.compare(file.lastModified(), otherFile.lastModified());
            }
            default: {
                Map.Entry entry = (Map.Entry) first;
                Map.Entry otherEntry = (Map.Entry) second;
                // The difference gives the sign: values 3 and 7 give -4, so the entry holding 3
                // sorts first. Values must be Integers, or the cast fails.
                return ((Integer) entry.getValue()).intValue() - ((Integer) otherEntry.getValue()).intValue();
            }
        }
    }
}
