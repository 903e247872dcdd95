package unnamed;

import java.util.ArrayList;

public abstract class CaptureFlagsFormatter {
    /**
     * Bit 4 is listed first, so 7 gives IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE. A value of 0 gives an
     * empty string.
     */
    public static String describeFlags(int i) {
        ArrayList arrayList = new ArrayList();
        if ((i & 4) != 0) {
            arrayList.add("IMAGE_CAPTURE");
        }
        if ((i & 1) != 0) {
            arrayList.add("PREVIEW");
        }
        if ((i & 2) != 0) {
            arrayList.add("VIDEO_CAPTURE");
        }
        return String.join("|", arrayList);
    }
}
