package unnamed;

import com.obnerix.android.classes.PromocodeListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * kind selects the element type and the key: 0 drugstores by address (the third sort of the
 * drugstore list, like SortComparator's default), 1 filter options (strings) in natural order,
 * 20 and 21 promocodes by their server sort value (relevance), 22 and 23 promocodes by end
 * date ascending, 24 and 25 descending.
 */
public final class SortComparator2 implements Comparator {
    public final int kind;

    public SortComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o, Object o2) {
        switch (kind) {
            case 0:
                return ComparisonsKt.compareValues(((Drugstore) o).address, ((Drugstore) o2).address);
            case 1:
                return ComparisonsKt.compareValues((String) o, (String) o2);
            case 20:
            case 21:
                return ComparisonsKt.compareValues(((PromocodeListItem) o).getSort(), ((PromocodeListItem) o2).getSort());
            case 22:
            case 23:
                return ComparisonsKt.compareValues(((PromocodeListItem) o).getDateToText(), ((PromocodeListItem) o2).getDateToText());
            default:
                return ComparisonsKt.compareValues(((PromocodeListItem) o2).getDateToText(), ((PromocodeListItem) o).getDateToText());
        }
    }
}
