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
    static final class WebViewProviderAdapter implements
		ViewCommand,
		ConnectionFailureHandler,
		PayloadHandler,
		BundleCallback {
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


	/**
	 * Reads geo_position_type as an integer, falling back to 0 when it is null, empty or
	 * unparsable. For example, "2" gives 2 and "abc" gives 0 with an error logged.
	 */
	public static int getScanModel() {
		String model = GeoConfig.INSTANCE.getString("geo_position_type");
		HmsLog.info("ScanTask", "getConfig, model is " + model);
		int iModel = 0;
		if (!TextUtils.isEmpty(model)) {
			try {
				iModel = Integer.parseInt(model);
			} catch (NumberFormatException e) {
				HmsLog.error("ScanTask", "scan model parse fail, NumberFormatException");
			}
		}
		HmsLog.info("ScanTask", "final model is " + iModel);
		return iModel;
	}

	public static WebViewProviderAdapter fromState(String stateJson) {
		// Only a string of exactly one character is decoded. Null, empty and longer strings such
		// as "ab" all map to UNINITIALIZED.
		ConsentState state = TextUtils.isEmpty(stateJson) || (stateJson.length() > 1) ? ConsentState.UNINITIALIZED : ConsentStates.fromChar(stateJson.charAt(0));
		return new WebViewProviderAdapter(state);
	}

	/**
	 * The same TypedValue is reused, so each resolveAttribute overwrites the previous result and
	 * only the value read right after a call is meaningful.
	 */
	public void applySplashTheme() {
		TypedValue tv = new TypedValue();
		Splash activity = ((Splash) target);
		Resources.Theme theme = activity.getTheme();

		theme.resolveAttribute(R.attr.windowSplashScreenBackground, tv, true);

		if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, tv, true)) {
			SplashIcons.applyIcon(tv.resourceId, activity);
		}

		theme.resolveAttribute(R.attr.splashScreenIconSize, tv, true);

		// The post-splash theme is applied only when the attribute resolves to a non-zero resource
		// id, because 0 means no resource.
		if (theme.resolveAttribute(R.attr.postSplashScreenTheme, tv, true) && tv.resourceId != 0) {
			activity.setTheme(tv.resourceId);
		}
	}

	@Override
	public void onResult(String appId, String eventName, Bundle bundle) {
		// An event without an app id is never scheduled. It is dropped, with a warning logged only
		// when a runtime exists.
		if (TextUtils.isEmpty(appId)) {
			MeasurementRuntime runtime = ((MeasurementHost) target).runtime;
			if (runtime != null) {
				MeasurementRuntime.ensureInitialized(runtime.logger);
				runtime.logger.warning.log(eventName, "AppId not known when logging event");
				return;
			}
			return;
		}
		((MeasurementHost) target).scheduler().post(new EventTask(this, appId, eventName, bundle, 10));
	}

	@Override
	public void scrollToPreviousPage(View view) {
		// The target item is computed from the pager passed in, but the move is applied to the
		// pager held by target, and only while its r flag is true.
		ViewPager2 viewPager = ((ViewPager2) view);
		ViewPager2 viewPager2 = ((ViewPager2) (((ContextHolder) target).value));
		int i = viewPager.getCurrentItem() - 1;
		if (viewPager2.r) {
			viewPager2.d(i);
		}
	}

	@Override
	public void processPayload(Object payload) {
		// The payload is the request and target holds the raw bytes to parse. A VersionException
		// ends the call without notifying anyone.
		FlagUpdateRequest request = ((FlagUpdateRequest) payload);
		FlagSnapshot snapshot = null;
		try {
			byte[] bytes = ((byte[]) target);
			SingletonHolder singletonHolder = SingletonHolder.instance;
			int code = ParserConstants.code;
			snapshot = FlagSnapshot.parse(bytes, SingletonHolder.emptyInstance);
		} catch (VersionException e) {
			request.getClass();
			return;
		}
		boolean notified = false;
		// The listener list is copy-on-write, so adding or removing listeners during the loop does
		// not affect this iteration.
		for (FlagListener listener : (CopyOnWriteArrayList<FlagListener>) request.listenerSet.listeners) {
			Collection<String> keys = snapshot.keys();
			listener.getClass();
			CallbackAdapter2 flags = FlagValue.registry;
			flags.getClass();
			boolean changed = false;
			if (keys != null && !keys.isEmpty()) {
				for (String key : keys) {
					// Keys missing from the registry are skipped. Only a flag that has not loaded
					// yet counts as changed.
					ServiceHolder3 holder = (ServiceHolder3) ((ConcurrentHashMap) flags.target).get(key);
					if (holder != null) {
						FlagValue flag = holder.delegate;
						boolean needsNotify;
						if (!flag.loaded) {
							needsNotify = true;
						} else {
							CachedState state = flag.cached;
							// Loaded flags with stale cached state have it dropped and their
							// version counter bumped, but this never counts as a change.
							if (state != null && (state.invalidated || ((StatusHolder) state.status).code == 3 || flag.source.isStale())) {
								// Re-check under the lock before dropping the cached state.
								synchronized (flag) {
									CachedState current = flag.cached;
									if (current != null && (current.invalidated || ((StatusHolder) current.status).code == 3 || flag.source.isStale())) {
										flag.cached = null;
										((AtomicInteger) flag.version.count).incrementAndGet();
									}
								}
							}
							needsNotify = false;
						}
						changed |= needsNotify;
					}
				}
			}
			// The callback fires at most once per payload, however many listeners see a change.
			if (changed && !notified) {
				request.callback.notifyChanged();
				notified = true;
			}
		}
	}

	@Override
	public void onConnectionFailed(vf0 connectionResult) {
		((ConnectionFailedListener) target).onConnectionFailed(connectionResult);
	}
    }
}
