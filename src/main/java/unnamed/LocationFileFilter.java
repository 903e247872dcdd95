/*
 * FilenameFilter for Location files that chooses the extension by type: 0 accepts .csv and any
 * other value accepts .log.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class LocationFileFilter implements FilenameFilter {
    public final int type;

    public LocationFileFilter(int i) {
        this.type = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        boolean z;
        switch (this.type) {
            case 0:
                // A name passes only if it starts with Location, ends with the extension, is
                // exactly 28 characters long and has an underscore at index 17. Example:
                // LocationAAAAAAAAA_BBBBBB.csv, which is 8 plus 9 letters, the underscore, 6
                // letters and a 4-character extension.
                if (!str.startsWith("Location") || !str.endsWith(".csv") || str.length() != 28 || !"_".equals(String.valueOf(str.charAt(17)))) {
                    z = false;
                    break;
                } else {
                    return true;
                }
            default:
                if (!str.startsWith("Location") || !str.endsWith(".log") || str.length() != 28 || !"_".equals(String.valueOf(str.charAt(17)))) {
                    z = false;
                    break;
                } else {
                    return true;
                }
        }
        return z;
    }
}
