package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.obnerix.android.MainActivity;

/**
 * Work that the home screen posts to the main thread, by kind: 0 shows the update dialog again
 * once the host's state is no longer saved, 1 refreshes the igroteka banner on a banner tick,
 * 2 hides the loading indicator once the product cards are being drawn.
 */
public final class UiRunnable implements Runnable {
    public final MainFragment fragment;
    public final int kind;

    public UiRunnable(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.showUpdateDialog();
                return;
            case 1:
                if (fragment.isAdded()) {
                    fragment.updateIgrotekaBanner();
                }
                return;
            default:
                FragmentActivity host = fragment.getActivity();
                if (host instanceof MainActivity) {
                    ((MainActivity) host).hideLoading();
                }
        }
    }
}
