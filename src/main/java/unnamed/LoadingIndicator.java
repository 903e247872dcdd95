package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The progress bar of an activity's layout, shown while a request runs. The last one created is
 * the app's current one (getInstance), which screens show and hide around their requests.
 */
public final class LoadingIndicator {

    private static final LoadingIndicator NONE = new LoadingIndicator(null, 0, null, false);
    private static LoadingIndicator instance;

    public final Activity activity;
    public final int kind;
    public final ProgressBar progressBar;

    public LoadingIndicator(Activity activity, int kind, ProgressBar progressBar) {
        this(activity, kind, progressBar, true);
    }

    /** The form that the screens without a kind (RestoreActivity) call. */
    public LoadingIndicator(Activity activity, ProgressBar progressBar) {
        this(activity, 0, progressBar);
    }

    private LoadingIndicator(Activity activity, int kind, ProgressBar progressBar, boolean current) {
        this.activity = activity;
        this.kind = kind;
        this.progressBar = progressBar;
        if (current) {
            instance = this;
        }
    }

    /** The current indicator; before any activity made one, an indicator with no view. */
    public static LoadingIndicator getInstance() {
        LoadingIndicator current = instance;
        return current != null ? current : NONE;
    }

    public void show() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
