/*
 * Abstract contract for an action mode: title and subtitle set as text or resource id, an optional
 * custom view, its menu and inflater, invalidate and finish, and a UI-focusable flag. The public
 * tag and uiFocusable fields are plain state, and the abstract focusable accessors here neither
 * read nor write uiFocusable.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeCompat {
    public abstract CharSequence getTitle();

    public abstract void setTitle(CharSequence title);

    public abstract CharSequence getSubtitle();

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setSubtitle(int resId);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract View getCustomView();

    abstract public void setUiFocusable(boolean isFocusable);

    abstract public boolean isUiFocusable();

    /**
     * Free slot for any object a caller wants to attach to this mode.
     */
    public Object tag;

    public boolean uiFocusable;
}
