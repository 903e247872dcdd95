/*
 * Fixed list of Quirk objects with type queries. The constructor copies the given list, and each
 * lookup scans it in order, casting every item to Quirk, so a non-Quirk item throws
 * ClassCastException. containsInstanceOf and filterByType accept subclasses, while findFirst
 * requires the exact class.
 */
package unnamed;

public final class ComponentList {
    public final java.util.ArrayList items;

    public ComponentList(java.util.ArrayList arrayList) {
        // The list is copied, so later changes to the caller's list do not alter this one.
        items = new java.util.ArrayList(arrayList);
    }

    /**
     * Joins simple class names in list order: items of classes A and B give "A | B", and an empty
     * list gives an empty string.
     */
    public static String describe(ComponentList componentList) {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        java.util.ArrayList arrayList2 = componentList.items;
        int size = arrayList2.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList2.get(i);
            i++;
            arrayList.add(((Quirk) obj).getClass().getSimpleName());
        }
        return String.join(" | ", arrayList);
    }

    public final boolean containsInstanceOf(Class clazz) {
        java.util.ArrayList arrayList = this.items;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            // isAssignableFrom also matches subclasses and implementations of clazz, and the scan
            // stops at the first hit.
            if (clazz.isAssignableFrom(((Quirk) obj).getClass())) {
                return true;
            }
        }
        return false;
    }

    public final Quirk findFirst(Class clazz) {
        java.util.ArrayList arrayList = this.items;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            Quirk quirk = (Quirk) obj;
            // Uses exact class equality, so a subclass instance of clazz is not returned; the
            // result is null when nothing matches.
            if (quirk.getClass() == clazz) {
                return quirk;
            }
        }
        return null;
    }

    /**
     * Returns a new list that keeps the original order and is empty when nothing matches.
     */
    public final java.util.ArrayList filterByType(Class clazz) {
        java.util.ArrayList arrayList = new java.util.ArrayList();
        java.util.ArrayList arrayList2 = this.items;
        int size = arrayList2.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList2.get(i);
            i++;
            Quirk quirk = (Quirk) obj;
            if (clazz.isAssignableFrom(quirk.getClass())) {
                arrayList.add(quirk);
            }
        }
        return arrayList;
    }
}
