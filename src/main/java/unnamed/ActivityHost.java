/*
 * Contract exposing a host Activity, keyed storage and lookup of ComponentObserver instances, and
 * launching activities for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    Activity getActivity2();

    ComponentObserver getViewModel(Class cls, String str);

    void putViewModel(String str, ComponentObserver componentObserver);

    void startActivityForResult(int i, Intent intent);
}
