/*
 * Looks up views through the wrapped fragment finder when it has a view, otherwise in the host
 * DialogFragment's dialog, and returns null when neither is available.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.view.View;

public final class DialogFallbackFinder extends ViewContainer {

	public final FragmentViewFinder delegate;

	public final DialogFragment host;

	public DialogFallbackFinder(DialogFragment baseDialogFragment,
	                            FragmentViewFinder fragmentViewFinder) {
		this.host = baseDialogFragment;
		this.delegate = fragmentViewFinder;
	}

	@Override
	public final View findView(int i) {
		FragmentViewFinder fragmentViewFinder = this.delegate;
		if (fragmentViewFinder.hasView()) {
			return fragmentViewFinder.findView(i);
		}
		Dialog dialog = this.host.dialog;
		if (dialog != null) {
			return dialog.findViewById(i);
		}
		return null;
	}

	@Override
	public final boolean hasView() {
		// Reports a view as available once the dialog is created, even when the delegate has none.
		return this.delegate.hasView() || this.host.dialogCreated;
	}
}
