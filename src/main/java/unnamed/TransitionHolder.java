/*
 * Plain mutable holder grouping a view, its name and window id, transition info, a callback and an
 * animator, with no behavior of its own.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionHolder {
    public View view;
    public String name;
    public WindowId windowId;
    public TransitionInfo transition;
    public TransitionCallback listener;
    public Animator animator;
}
