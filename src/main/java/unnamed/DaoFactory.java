/*
 * Each call to invoke builds a new work-database access object for the given database, with the
 * class chosen by the index fixed at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class DaoFactory implements Action {
    public final int index;
    public final WorkDatabase_Impl database;

    public DaoFactory(WorkDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 each map to their own class; every other value, negatives included,
        // produces a WorkSettingDao.
        switch (this.index) {
            case 0:
                return new WorkRecordDao(this.database);
            case 1:
                return new WorkLinkDao(this.database);
            case 2:
                return new WorkSpecAccessor(this.database);
            case 3:
                return new WorkIdDao(this.database);
            case 4:
                return new WorkLabelDao(this.database);
            case 5:
                return new WorkStatusDao(this.database);
            default:
                return new WorkSettingDao(this.database);
        }
    }
}
