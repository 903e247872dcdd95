package unnamed;

import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;
import com.huawei.hms.location.entity.activity.DetectedActivity;
import com.huawei.location.base.activity.callback.ARCallback;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Library copy: the kinds and members of WebViewProviderAdapter that serve only library internals that no
 * served library holds (androidx.webkit's WebView provider factory boundary (not on the class path), Huawei activity recognition callback), moved here verbatim from WebViewProviderAdapter. Not compiled
 * (excluded in pom.xml); WebViewProviderAdapter keeps the app kinds.
 */
final class WebViewProviderAdapterLibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    static final class WebViewProviderAdapter {
	@Override
	public WebViewProviderBoundaryInterface createWebView(WebView webView) {
		// The factory's result is passed through BoundaryCasts.cast so callers receive it typed as
		// WebViewProviderBoundaryInterface.
		return (WebViewProviderBoundaryInterface) BoundaryCasts.cast(
				WebViewProviderBoundaryInterface.class,
				((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
	}

	@Override
	public String[] getFeatures() {
		return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
	}

	@Override
	public StaticsBoundaryInterface getStatics() {
		return (StaticsBoundaryInterface) BoundaryCasts.cast(
				StaticsBoundaryInterface.class,
				((WebViewProviderFactoryBoundaryInterface) target).getStatics());
	}

	@Override
	public void onActivityRecognition(ActivityRecognitionResult activityRecognitionResult) {
		ActivityStateHolder holder = ((ActivityStateHolder) target);
		HmsLog.info("SDMSupportManager", "onActivityRecognition");
		// A null or empty result leaves the previously stored activity type unchanged.
		if (activityRecognitionResult != null && activityRecognitionResult.getProbableActivities() != null
				&& activityRecognitionResult.getProbableActivities().size() > 0) {
			DetectedActivity detectedActivity = activityRecognitionResult.getProbableActivities().get(0);
			if (detectedActivity != null) {
				holder.activityType = detectedActivity.getType();
			}
			// When the first type is 2, the second entry's type replaces it, but only if the
			// result has at least two entries.
			if (holder.activityType == 2) {
				if (activityRecognitionResult.getProbableActivities().size() > 1) {
					DetectedActivity detectedActivity2 = activityRecognitionResult.getProbableActivities().get(1);
					if (detectedActivity != null) {
						holder.activityType = detectedActivity2.getType();
					}
				}
			}
		}
	}

    }
}
