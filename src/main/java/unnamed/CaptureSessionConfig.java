/*
 * Holds one capture-session setup: the entry groups, three read-only lists, a request spec, a
 * listener, an input configuration, an int type and a default entry. createDefault builds an
 * instance in which every list is empty and the request spec is made from fresh, empty option and
 * tag stores. flatten walks the entry groups in order and produces a single read-only list.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CaptureSessionConfig {
    /**
     * Accepted format codes. Arrays.asList returns a fixed-size list, so add and remove on it
     * throw.
     */
    public static final List SUPPORTED_FORMATS = Arrays.asList(new Integer[]{1, 5, 3});
    public final int templateType;
    public final ArrayList entries;
    public final List errors;
    public final List warnings;
    public final List notices;
    public final CaptureRequestSpec deviceConfig;
    public final Listener2 surfaceConfig;
    public final InputConfiguration inputConfig;
    public final SurfaceGroup defaultEntry;

    /**
     * The three list arguments are wrapped as unmodifiable views, not copied, so later changes the
     * caller makes to those ArrayLists still show through. entries is kept as the same mutable
     * list that was passed in.
     */
    public CaptureSessionConfig(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, CaptureRequestSpec requestSpec, Listener2 listener2, InputConfiguration inputConfiguration, int i, SurfaceGroup surfaceGroup) {
        this.entries = arrayList;
        this.errors = Collections.unmodifiableList(arrayList2);
        this.warnings = Collections.unmodifiableList(arrayList3);
        this.notices = Collections.unmodifiableList(arrayList4);
        this.surfaceConfig = listener2;
        this.deviceConfig = requestSpec;
        this.inputConfig = inputConfiguration;
        this.templateType = i;
        this.defaultEntry = surfaceGroup;
    }

    public static CaptureSessionConfig createDefault() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList(0);
        ArrayList arrayList3 = new ArrayList(0);
        ArrayList arrayList4 = new ArrayList(0);
        HashSet hashSet = new HashSet();
        MutableOptionSet mutableOptions = MutableOptionSet.create();
        ArrayList arrayList5 = new ArrayList();
        EmptyTagBundle tagBundle = TagBundleFactory.create();
        Object option = CaptureRequestSpec.OPTION;
        // The spec gets its own copies of the empty set and list, so it shares no builder
        // collection with this method.
        ArrayList arrayList6 = new ArrayList(hashSet);
        OptionSet optionSet = OptionSet.from(mutableOptions);
        ArrayList arrayList7 = new ArrayList(arrayList5);
        EmptyTagBundle tagBundle2 = EmptyTagBundle.EMPTY;
        ArrayMap arrayMap = new ArrayMap();
        ArrayMap tags = tagBundle.tags;
        // Copies each tag into a new map, so the spec's bundle does not share the factory bundle's
        // map.
        for (String str : (Set<String>) tags.keySet()) {
            arrayMap.put(str, tags.get(str));
        }
        return new CaptureSessionConfig(arrayList, arrayList2, arrayList3, arrayList4, new CaptureRequestSpec(arrayList6, optionSet, -1, arrayList7, new EmptyTagBundle(arrayMap)), null, null, 0, null);
    }

    /**
     * Adds each group's primary and then its others, one group after another. For example, groups
     * [A: a, others b, c] and [B: d] give a, b, c, d. The caller cannot modify the returned list.
     */
    public final List flatten() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = this.entries;
        int size = arrayList2.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList2.get(i);
            i++;
            SurfaceGroup surfaceGroup = (SurfaceGroup) obj;
            arrayList.add(surfaceGroup.primary);
            for (ErrorCode errorCode : (List<ErrorCode>) surfaceGroup.others) {
                arrayList.add(errorCode);
            }
        }
        return Collections.unmodifiableList(arrayList);
    }
}
