/*
 * Extends CancellableTask with a value getter, a sort-filter binding getter and resolve.
 */
package unnamed;

public interface ResultSource extends CancellableTask {
    Object getValue();

    DrugstoreSortFilterBinding getSortFilter();

    Object resolve(SuspendCallback arg1);
}
