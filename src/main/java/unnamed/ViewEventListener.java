/*
 * Base class for fragment lifecycle hooks for bind, start and stop; each hook is a no-op by
 * default.
 */
package unnamed;

import android.view.View;

public abstract class ViewEventListener {

	public void onBind(FragmentHost fragmentManager, BaseFragment fragment, View view) {

	}

	public void onStart(FragmentHost fragmentManager, BaseFragment fragment) {

	}

	public void onStop(FragmentHost fragmentManager, BaseFragment fragment) {

	}
}
