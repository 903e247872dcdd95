/*
 * Gives access to a parent's child views by index, plus their position, the child count and the
 * parent end.
 */
package unnamed;

import android.view.View;

public interface ChildViewAccessor {
    View getChildAt(int index);

    int indexOfChild(View view);

    int getPosition(View view);

    int getChildCount();

    int getParentEnd();
}
