/*
 * Base for pager adapters. Subclasses create, destroy and remove pages, report their count, and
 * save and restore their state, while the base keeps one registered DataSetObserver.
 */
package pager;


import unnamed.BaseFragment;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver observer;

    public abstract BaseFragment instantiatePage(ViewPager viewPager, int i);

    public abstract void destroyPage(int i, Object obj);

    public abstract void finishUpdate();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object obj);

    public abstract void restoreState(Parcelable parcelable, ClassLoader classLoader);

    public abstract Parcelable saveState();

    public abstract void removePage(Object obj);

    /**
     * Returns -1 for every object unless a subclass overrides it.
     */
    public int getItemPosition(Object obj) {
        return -1;
    }

    /**
     * Only one observer is kept: a new registration replaces the previous one, and the observable
     * field is not used by it.
     */
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        synchronized (this) {
            this.observer = dataSetObserver;
        }
    }

    public abstract void startUpdate(ViewPager viewPager);
}
