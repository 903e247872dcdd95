/*
 * One Comparator whose ordering is fixed at construction by kind. PharmacyItem arguments are
 * checked before the switch and take their own ordering whatever the kind. Every other branch
 * casts both arguments to the type it expects: int arrays, byte arrays, OrderItem2, Drugstore,
 * ClickItem, String or HeaderEntry. Passing the wrong type for a kind therefore throws
 * ClassCastException. Kotlin compareValues, used for names, titles, dates and addresses, puts null
 * before any non-null value.
 */
package unnamed;
import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    /**
     * Kinds 2, 3 and 4 sort OrderItem2 descending, with the larger number or later date first.
     * Every other kind sorts ascending. Several kinds repeat one ordering: 9, 13, 14 and 15; 5, 25
     * and 26; 6, 27 and 28.
     */
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object o, Object o2) {
        // The rare product's pharmacy rows (SortDialogListener2, DrugstoreChooseRareFragment.sortItems):
        // kinds 16 and 18 sort them by name, 17 and 19 by distance.
        if (o instanceof app.model.PharmacyItem) {
            // Only o is type-checked; o2 is assumed to be a PharmacyItem as well and is cast
            // without a check.
            app.model.PharmacyItem a = (app.model.PharmacyItem) o, b = (app.model.PharmacyItem) o2;
            return kind == 16 || kind == 18 ? ComparisonsKt.compareValues(a.name, b.name) : ComparisonsKt.compareValues(a.distance, b.distance);
        }
        switch (this.kind) {
            case 0:
                // Orders int arrays by their first element only; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return ((int[]) o)[0] - ((int[]) o2)[0];
            case 1:
                return ((byte[]) o).length - ((byte[]) o2).length;
            case 2:
                // The operands are swapped, with o2's number compared to o's, so higher numbers
                // come first: 7 sorts before 3.
                OrderItem2 order = (OrderItem2) o2;
                OrderItem2 order2 = (OrderItem2) o;
                return Integer.valueOf(order.number).compareTo(Integer.valueOf(order2.number));
            case 3:
                OrderItem2 order3 = (OrderItem2) o2;
                OrderItem2 order4 = (OrderItem2) o;
                return ComparisonsKt.compareValues(order3.date, order4.date);
            case 4:
                OrderItem2 myOrder = (OrderItem2) o2;
                OrderItem2 myOrder2 = (OrderItem2) o;
                return Integer.valueOf(myOrder.number).compareTo(Integer.valueOf(myOrder2.number));
            case 5:
                Drugstore myDrugstore = (Drugstore) o;
                Drugstore myDrugstore2 = (Drugstore) o2;
                return Integer.valueOf(myDrugstore.number).compareTo(Integer.valueOf(myDrugstore2.number));
            case 6:
                Drugstore myDrugstore3 = (Drugstore) o;
                Drugstore myDrugstore4 = (Drugstore) o2;
                return ComparisonsKt.compareValues(myDrugstore3.name, myDrugstore4.name);
            case 7:
                Drugstore myDrugstore5 = (Drugstore) o;
                Drugstore myDrugstore6 = (Drugstore) o2;
                return ComparisonsKt.compareValues(myDrugstore5.address, myDrugstore6.address);
            case 8:
                String str = (String) o;
                return ComparisonsKt.compareValues(str, (String) o2);
            case 9:
                ClickItem clickItem = (ClickItem) o;
                ClickItem clickItem2 = (ClickItem) o2;
                return Integer.valueOf(clickItem.count).compareTo(Integer.valueOf(clickItem2.count));
            case 10:
                ClickItem clickItem3 = (ClickItem) o2;
                ClickItem clickItem4 = (ClickItem) o;
                // Although the locals are named in swapped order, o's title is still compared
                // first, so kinds 10 to 12 are ascending by title.
                return ComparisonsKt.compareValues(clickItem4.title, clickItem3.title);
            case 11:
                ClickItem clickItem5 = (ClickItem) o2;
                ClickItem clickItem6 = (ClickItem) o;
                return ComparisonsKt.compareValues(clickItem6.title, clickItem5.title);
            case 12:
                ClickItem clickItem7 = (ClickItem) o2;
                ClickItem clickItem8 = (ClickItem) o;
                return ComparisonsKt.compareValues(clickItem8.title, clickItem7.title);
            case 13:
                ClickItem clickItem9 = (ClickItem) o;
                ClickItem clickItem10 = (ClickItem) o2;
                return Integer.valueOf(clickItem9.count).compareTo(Integer.valueOf(clickItem10.count));
            case 14:
                ClickItem clickItem11 = (ClickItem) o;
                ClickItem clickItem12 = (ClickItem) o2;
                return Integer.valueOf(clickItem11.count).compareTo(Integer.valueOf(clickItem12.count));
            case 15:
                ClickItem clickItem13 = (ClickItem) o;
                ClickItem clickItem14 = (ClickItem) o2;
                return Integer.valueOf(clickItem13.count).compareTo(Integer.valueOf(clickItem14.count));
            case 16:
                ClickItem clickItem15 = (ClickItem) o;
                ClickItem clickItem16 = (ClickItem) o2;
                return ComparisonsKt.compareValues(clickItem15.name, clickItem16.name);
            case 17:
                ClickItem clickItem17 = (ClickItem) o;
                ClickItem clickItem18 = (ClickItem) o2;
                return ComparisonsKt.compareValues(clickItem17.name, clickItem18.name);
            case 18:
                ClickItem clickItem19 = (ClickItem) o2;
                ClickItem clickItem20 = (ClickItem) o;
                return ComparisonsKt.compareValues(clickItem20.name, clickItem19.name);
            case 19:
                ClickItem clickItem21 = (ClickItem) o2;
                ClickItem clickItem22 = (ClickItem) o;
                // Compares o's price to o2's, so kinds 19 to 21 put the cheapest item first
                // despite the swapped local names.
                return Double.valueOf(clickItem22.price).compareTo(Double.valueOf(clickItem21.price));
            case 20:
                ClickItem clickItem23 = (ClickItem) o2;
                ClickItem clickItem24 = (ClickItem) o;
                return Double.valueOf(clickItem24.price).compareTo(Double.valueOf(clickItem23.price));
            case 21:
                ClickItem clickItem25 = (ClickItem) o2;
                ClickItem clickItem26 = (ClickItem) o;
                return Double.valueOf(clickItem26.price).compareTo(Double.valueOf(clickItem25.price));
            case 22:
                String str2 = (String) o;
                return ComparisonsKt.compareValues(str2, (String) o2);
            case 23:
                String item1 = (String) o;
                String item2 = (String) o2;
                int min = Math.min(item1.length(), item2.length());
                // the first four characters are not compared
                for (int i = 4; i < min; i++) {
                    char char1 = item1.charAt(i);
                    char char2 = item2.charAt(i);
                    if (char1 != char2) {
                        return Intrinsics.compare(char1, char2) >= 0 ? 1 : -1;
                    }
                }
                // When every character checked matches, the shorter string comes first. Two
                // strings of equal length up to four characters always compare equal, because the
                // loop never runs for them.
                if (item1.length() == item2.length()) {
                    return 0;
                }
                return item1.length() < item2.length() ? -1 : 1;
            case 24:
                // The HeaderEntry key is cast to String, so an entry with a key of another type
                // throws ClassCastException.
                String str3 = (String) ((HeaderEntry) o).key;
                return ComparisonsKt.compareValues(str3, (String) ((HeaderEntry) o2).key);
            case 25:
                Integer valueOf = Integer.valueOf(((Drugstore) o).number);
                return valueOf.compareTo(Integer.valueOf(((Drugstore) o2).number));
            case 26:
                Integer valueOf2 = Integer.valueOf(((Drugstore) o).number);
                return valueOf2.compareTo(Integer.valueOf(((Drugstore) o2).number));
            case 27:
                String str4 = ((Drugstore) o).name;
                return ComparisonsKt.compareValues(str4, ((Drugstore) o2).name);
            case 28:
                String str5 = ((Drugstore) o).name;
                return ComparisonsKt.compareValues(str5, ((Drugstore) o2).name);
            case 29:
                // Nearest first (the drugstores list's "По расстоянию"); a drugstore without a
                // distance goes last.
                return ComparisonsKt.compareValues(((Drugstore) o).distance == null ? Double.MAX_VALUE : ((Drugstore) o).distance,
                        ((Drugstore) o2).distance == null ? Double.MAX_VALUE : ((Drugstore) o2).distance);
            default:
                // Kinds outside 0 to 29, negative values included, sort Drugstore objects by
                // address with nulls first.
                String str6 = ((Drugstore) o).address;
                return ComparisonsKt.compareValues(str6, ((Drugstore) o2).address);
        }
    }
}
