/*
 * Forwards scroll-limit and scroll-progress events unchanged to the platform
 * ScrollFeedbackProvider created for one NestedScrollView, letting the platform produce feedback
 * for that view.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackDelegate implements ScrollFeedbackHandler {

    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackDelegate(NestedScrollView nestedScrollView) {
        // ScrollFeedbackProvider exists only from API 35, so this class must be created only on
        // such devices.
        this.provider = ScrollFeedbackProvider.createProvider(nestedScrollView);
    }

    @Override // unnamed.ScrollFeedbackHandler
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStartOfLimit) {
        this.provider.onScrollLimit(inputDeviceId, source, axis, isStartOfLimit);
    }

    @Override // unnamed.ScrollFeedbackHandler
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        this.provider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}
