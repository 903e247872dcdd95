package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import app.model.Product;
import com.google.android.gms.tasks.Task;
import androidx.fragment.app.FragmentTransaction;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.R;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse;
import com.huawei.location.RequestLocationUpdatesTaskCall;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library kinds moved verbatim out of ConfigurableDispatcher (library copy: internals that no served library holds; excluded, not compiled).
 */
public final class ConfigurableDispatcherLibraryKinds {
    /** The moved members, under their own class name. */
    static final class ConfigurableDispatcher {
    /**
     * Kind 4 fills in stream-sharing defaults on the given config. Only an unset target class or
     * CameraSession is accepted; any other class ends in a throw.
     */
    public ConfigurableDispatcher(MutableConfig target) {
        this.kind = 4;
        this.target = target;
        CameraOption targetClassKey = TargetConfigKeys.OPTION_TARGET_CLASS;
        Class targetClass = (Class) target.retrieveOption(targetClassKey, (Object) null);
        if (targetClass == null || targetClass.equals(CameraSession.class)) {
            UseCaseType captureType = UseCaseType.STREAM_SHARING;
            // Capture type and target class are overwritten unconditionally; only the name keeps a
            // value the caller already set.
            target.insertOption(StreamConfig.OPTION_CAPTURE_TYPE, captureType);
            target.insertOption(targetClassKey, CameraSession.class);
            CameraOption nameKey = TargetConfigKeys.OPTION_TARGET_NAME;
            if (target.retrieveOption(nameKey, (Object) null) == null) {
                // The generated name is the canonical class name, "-" and a random UUID, so
                // separate sessions get distinct names.
                target.insertOption(nameKey, CameraSession.class.getCanonicalName() + "-" + UUID.randomUUID());
                return;
            }
            return;
        }
        MessageBuilder.concat("Invalid target class configuration for ", this, ": ", targetClass);
        throw null;
    }

    @Override
    public String getName2() {
        return ((BarcodeData) this.target).rawValue;
    }

    @Override
    public void onDeepLinkResponse(int responseCode, Throwable exception, byte[] responseBody) {
        DeepLinkFetcher fetcher = (DeepLinkFetcher) this.target;
        if (!(responseCode == 200 || responseCode == 204)) {
            if (responseCode != 304) {
                AppMeasurementReceiver2 service = (AppMeasurementReceiver2) fetcher.service;
                EventLogger logger = service.eventLogger;
                AppMeasurementReceiver2.checkLogger(logger);
                logger.warning.logWithTwoObjects(responseCode, exception, "Network Request for Deferred Deep Link failed. response, exception");
                return;
            }
        }
        if (exception == null) {
            AppMeasurementReceiver2 service = (AppMeasurementReceiver2) fetcher.service;
            PersistedSettings settings = service.persistedSettings;
            AppMeasurementReceiver2.checkComponent(settings);
            MeasurementConfig config = service.config;
            // Set before the body is inspected, so an empty, linkless or unparseable response
            // still marks the deep link as retrieved.
            settings.deepLinkRetrieved.set(true);
            if (responseBody == null || responseBody.length == 0) {
                EventLogger logger = service.eventLogger;
                AppMeasurementReceiver2.checkLogger(logger);
                logger.debug.logMessage("Deferred Deep Link response empty.");
                return;
            }
            // This constructor decodes with the platform default charset.
            String body = new String(responseBody);
            try {
                JSONObject json = new JSONObject(body);
                // Missing keys become empty strings and a zero timestamp, so absent fields reach
                // the checks below as empty, never null.
                String deepLink = json.optString("deeplink", "");
                String gclid = json.optString("gclid", "");
                String gbraid = json.optString("gbraid", "");
                String gadSource = json.optString("gad_source", "");
                double timestamp = json.optDouble("timestamp", 0.0d);
                if (TextUtils.isEmpty(deepLink)) {
                    EventLogger logger = service.eventLogger;
                    AppMeasurementReceiver2.checkLogger(logger);
                    logger.debug.logMessage("Deferred Deep Link is empty.");
                    return;
                }
                Bundle bundle = new Bundle();
                MeasurementUtils utils = service.utils;
                AppMeasurementReceiver2.checkComponent(utils);
                // A link that fails validation is never stored. With the campaign flag on and an
                // eligible app, its campaign parameters are still logged as a _cmp event, with
                // false passed where the valid path passes true.
                if (!utils.isValidDeepLink(deepLink)) {
                    EventLogger logger = service.eventLogger;
                    AppMeasurementReceiver2.checkLogger(logger);
                    logger.warning.logWithThreeObjects("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                    FeatureGate.check();
                    if (config.isFlagEnabled(null, MeasurementFlags2.CAMPAIGN_PARAMS_FLAG) && MeasurementUtils.isEligibleApp(service.getAppMetadata().getAppId())) {
                        utils.addCampaignParams(bundle, Uri.parse(deepLink), false);
                        bundle.putString("_cis", "ddp");
                        EventLogHelper helper = service.eventHelper;
                        AppMeasurementReceiver2.checkHelper(helper);
                        helper.logEvent("auto", "_cmp", bundle);
                    }
                    return;
                }
                // gbraid and gad_source are added only when non-empty, while gclid is always put,
                // even as an empty string.
                if (!TextUtils.isEmpty(gbraid)) {
                    bundle.putString("gbraid", gbraid);
                }
                if (!TextUtils.isEmpty(gadSource)) {
                    bundle.putString("gad_source", gadSource);
                }
                bundle.putString("gclid", gclid);
                bundle.putString("_cis", "ddp");
                FeatureGate.check();
                if (config.isFlagEnabled(null, MeasurementFlags2.CAMPAIGN_PARAMS_FLAG) && MeasurementUtils.isEligibleApp(service.getAppMetadata().getAppId())) {
                    utils.addCampaignParams(bundle, Uri.parse(deepLink), true);
                }
                // The event is logged before the link is stored; a JSON error earlier in the block
                // skips both.
                EventLogHelper helper = service.eventHelper;
                AppMeasurementReceiver2.checkHelper(helper);
                helper.logEvent("auto", "_cmp", bundle);
                utils.storeDeepLink(deepLink, timestamp);
            } catch (JSONException e) {
                EventLogger logger = service.eventLogger;
                AppMeasurementReceiver2.checkLogger(logger);
                logger.error.logWithObject(e, "Failed to parse the Deferred Deep Link response. exception");
            }
        } else {
            AppMeasurementReceiver2 service = (AppMeasurementReceiver2) fetcher.service;
            EventLogger logger = service.eventLogger;
            AppMeasurementReceiver2.checkLogger(logger);
            logger.warning.logWithTwoObjects(responseCode, exception, "Network Request for Deferred Deep Link failed. response, exception");
        }
    }

    @Override
    public Object get() {
        Object lock = ServiceContainer2.instanceLock;
        // Returns the error of the Outcome produced by the wrapped provider; a value of any other
        // type fails the cast.
        return (Action2) ((Outcome) ((ValueProvider) this.target).get()).getError();
    }

    @Override
    public void onResponse(RouterResponse routerResponse) {
        ((RequestLocationUpdatesTaskCall) this.target).doExecute(routerResponse);
    }

    @Override
    public void onFailure(Throwable error) {
        // Any configuration failure ends the whole encoder session after logging.
        Logger2.warn("VideoEncoderSession", "VideoEncoder configuration failed.", error);
        ((EncoderSession) this.target).terminate();
    }

    @Override
    public void onSuccess(Object result) {
        EncoderInfo info = (EncoderInfo) result;
    }

    /**
     * level is eventType - 1, so 1 maps to debug, 2 to error, 4 to verbose, 5 to warning, and 3 or
     * any other value to info. For error and warning, isExperimentActivation picks the monitored
     * channel first. Otherwise a false isExperimentExposure picks the unmonitored channel, else
     * the plain one.
     */
    public void logEvent(int eventType, String message, List detailedMessageParams, boolean isExperimentActivation, boolean isExperimentExposure) {
        LogChannel channel;
        AppMeasurementReceiver2 service = (AppMeasurementReceiver2) ((MeasurementLogBridge) this.target).service;
        int level = eventType - 1;
        if (level == 0) {
            EventLogger logger = service.eventLogger;
            AppMeasurementReceiver2.checkLogger(logger);
            channel = logger.debug;
        } else if (level == 1) {
            if (isExperimentActivation) {
                EventLogger logger = service.eventLogger;
                AppMeasurementReceiver2.checkLogger(logger);
                channel = logger.errorMonitored;
            } else if (!isExperimentExposure) {
                EventLogger logger = service.eventLogger;
                AppMeasurementReceiver2.checkLogger(logger);
                channel = logger.errorUnmonitored;
            } else {
                EventLogger logger = service.eventLogger;
                AppMeasurementReceiver2.checkLogger(logger);
                channel = logger.error;
            }
        } else if (level == 3) {
            EventLogger logger = service.eventLogger;
            AppMeasurementReceiver2.checkLogger(logger);
            channel = logger.verbose;
        } else if (level != 4) {
            EventLogger logger = service.eventLogger;
            AppMeasurementReceiver2.checkLogger(logger);
            channel = logger.info;
        } else if (isExperimentActivation) {
            EventLogger logger = service.eventLogger;
            AppMeasurementReceiver2.checkLogger(logger);
            channel = logger.warningMonitored;
        } else if (!isExperimentExposure) {
            EventLogger logger = service.eventLogger;
            AppMeasurementReceiver2.checkLogger(logger);
            channel = logger.warningUnmonitored;
        } else {
            EventLogger logger = service.eventLogger;
            AppMeasurementReceiver2.checkLogger(logger);
            channel = logger.warning;
        }
        // Up to three parameters are forwarded; zero or more than three log only the message. The
        // two-object call takes the message last, the three-object call takes it first.
        int size = detailedMessageParams.size();
        if (size == 1) {
            Object first = detailedMessageParams.get(0);
            channel.logWithObject(first, message);
        } else if (size != 2) {
            if (size != 3) {
                channel.logMessage(message);
                return;
            }
            Object first = detailedMessageParams.get(0);
            Object second = detailedMessageParams.get(1);
            Object third = detailedMessageParams.get(2);
            channel.logWithThreeObjects(message, first, second, third);
        } else {
            Object first = detailedMessageParams.get(0);
            Object second = detailedMessageParams.get(1);
            channel.logWithTwoObjects(first, second, message);
        }
    }

    @Override
    public Rect getBoundingRect() {
        BarcodeData barcode = (BarcodeData) this.target;
        Point[] points = barcode.cornerPoints;
        if (points == null) {
            return null;
        }
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int index = 0; index < points.length; index++) {
            Point point = points[index];
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        return new Rect(left, top, right, bottom);
    }

    @Override
    public boolean onMenuItemSelected(ActionMenu menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public StreamConfig createOptions() {
        return new SharingConfig(ImmutableConfig.from((MutableConfig) this.target));
    }

    @Override
    public int getFormat() {
        return ((BarcodeData) this.target).format;
    }

    @Override
    public MutableConfig getConfig() {
        return (MutableConfig) this.target;
    }

    @Override
    public Point[] getPoints() {
        return ((BarcodeData) this.target).cornerPoints;
    }

    @Override
    public int getRotation() {
        return ((BarcodeData) this.target).valueType;
    }

    @Override
    public void onResult(String requestKey, String errorMessage, Bundle responseBundle) {
        boolean empty = TextUtils.isEmpty(requestKey);
        EventLogHelper helper = (EventLogHelper) this.target;
        if (empty) {
            AppMeasurementReceiver2 service = (AppMeasurementReceiver2) helper.service;
            // getClass only throws if the clock is null; both times are read straight from the
            // system.
            service.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            service.clock.getClass();
            helper.logEventWithTimestamps("auto", "_err", responseBundle, true, true, currentTimeMillis, SystemClock.elapsedRealtime());
            return;
        }
        StateChecks.fail("Unexpected call on client side");
    }

    /**
     * The holder stays unrecyclable while animated. A known pre-layout position that differs from
     * the new one animates a move; otherwise the item fades in.
     */
    public void animateAppearance(RecyclerView.ViewHolder holder, HolderPosition preInfo, HolderPosition postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        holder.setRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.M;
        boolean scheduled;
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            scheduled = animator.scheduleMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            // Fade the new item in from fully transparent.
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0F);
            animator.pendingAdditions.add(holder);
            scheduled = true;
        }
        // The follow-up call on the RecyclerView runs only when an animation was scheduled.
        if (scheduled) {
            recyclerView.X();
        }
    }

    /**
     * A valid holder whose position changed animates a move; an invalid or unmoved holder is
     * queued as a pending removal. A null postInfo falls back to the view's current left and top.
     */
    public void animateMove(RecyclerView.ViewHolder holder, HolderPosition preInfo, HolderPosition postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.c.m(holder);
        recyclerView.g(holder);
        holder.setRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.M;
        animator.getClass();
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        View view = holder.itemView;
        int left = postInfo == null ? view.getLeft() : postInfo.left;
        int top = postInfo == null ? view.getTop() : postInfo.top;
        boolean scheduled;
        if (!(holder.isInvalid() || (fromLeft == left && fromTop == top))) {
            // Re-laid out at the target keeping its size: width 100 placed at left 20 gives right
            // 120.
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            scheduled = animator.scheduleMove(holder, fromLeft, fromTop, left, top);
        } else {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            scheduled = true;
        }
        if (scheduled) {
            recyclerView.X();
        }
    }

    @Override
    public String toString() {
        int mode = this.kind;
        if (mode == 11) {
            Certificate[] certificates = (Certificate[]) this.target;
            try {
                if (false) {
                    throw (CodedException2) null;
                }
                JSONObject header = new JSONObject();
                JSONArray chain = new JSONArray();
                header.put("alg", "PS256");
                header.put("cty", "AndroidKS");
                // At most the first three certificates go into x5c: a chain of 5 contributes 3, a
                // chain of 2 contributes 2.
                int count = 3;
                if (certificates.length <= 3) {
                    count = certificates.length;
                }
                for (int index = 0; index < count; index++) {
                    chain.put(Base64Util.encode(2, certificates[index].getEncoded()));
                }
                header.put("x5c", chain);
                JSONObject keyInfo = new JSONObject();
                keyInfo.put("len", 32);
                Charset charset = StandardCharsets.UTF_8;
                // kid is the encoded JSON {"len":32}, encoded the same way as the header.
                header.put("kid", Base64Util.encode(10, keyInfo.toString().getBytes(charset)));
                return Base64Util.encode(10, header.toString().getBytes(charset));
            } catch (JSONException | CodedException2 | CertificateEncodingException e) {
                FormattedLog.error("CredentialJws", "generate TAHeader exception: {0}", e.getMessage());
                return "";
            }
        } else {
            return super.toString();
        }
    }

    @Override
    public void onComplete2() {
        int mode = this.kind;
        // Kind 1 completes the location request at once with a response built from an empty
        // RequestLocationUpdatesResponse and status "success". Other kinds start a request only
        // when the client reports no cache.
        if (mode != 1) {
            NlpLocationClient client = (NlpLocationClient) this.target;
            if (!client.cacheAvailable) {
                LocationLog.info("NLPClient", "isCacheAvailable is false, do request");
                SharedHolder.shared.execute(new DispatchRunnable(15, this));
            }
        } else {
            ((RequestLocationUpdatesTaskCall) this.target).onComplete(new RouterResponse(new com.google.gson.a().e(new RequestLocationUpdatesResponse()), new StatusInfo(0, 0, "success")));
        }
    }

    @Override
    public void openOptionsMenu(ActionMenu menu) {
        ToolbarActionHost host = (ToolbarActionHost) this.target;
        if (host.decorToolbar.toolbar.isOverflowMenuShowing()) {
            Window.Callback callback = host.windowCallback;
            callback.onPanelClosed(108, menu);
            return;
        }
        Window.Callback windowCallback = host.windowCallback;
        if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu);
        }
    }

    /**
     * first and second are ignored.
     */
    public ConfigurableDispatcher(BarcodeScanner barcodeScanner, int first, int second) {
        this.kind = 16;
        this.target = barcodeScanner;
    }

    public ConfigurableDispatcher(ActivityCallbackHandler activityCallbackHandler) {
        this.kind = 10;
        // getClass makes a null handler throw here rather than later.
        activityCallbackHandler.getClass();
        this.target = activityCallbackHandler;
    }

    @Override
    public Task map(Object value) {
        BarcodeScanner scanner = (BarcodeScanner) this.target;
        List list = (List) value;
        // getClass only throws if the scanner is null; the list is returned as an
        // already-completed task.
        scanner.getClass();
        return TaskFactory.completed(list);
    }
    }
}
