package unnamed;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.hardware.camera2.CaptureResult;
import com.obnerix.android.MainActivity;
import com.obnerix.android.RefreshActivity;
import com.obnerix.android.RefreshCapActivity;
import com.obnerix.android.Splash;
import com.obnerix.android.StartActivity;
import java.util.Map;
import java.util.concurrent.CancellationException;

/** Library kinds moved out of ActivityCallback (library copy: CameraX graph, coroutines, Kotlin collections; excluded). */
public final class ActivityCallbackLibraryKinds
implements ValueFunction {
    /**
     * This constructor always uses tag 10 and ignores the delegate argument.
     */
    public ActivityCallback(CallerFrame callerFrame, ContinuationDelegate continuationDelegate) {
        this.tag = 10;
        this.target = callerFrame;
    }

    public final Object invoke(Object object) {
        Object result = null;
        // Tag 0 skips the switch and falls to the string conversion below. Any tag without a case,
        // including negative ones, releases a list.
        switch (this.tag) {
            case 17: {
                GraphOwner graphOwner = (GraphOwner) this.target;
                ResolvedCameraConfig resolvedCameraConfig = (ResolvedCameraConfig) object;
                resolvedCameraConfig.getClass();
                CameraGraphCreator creator = graphOwner.creator;
                Object lock = creator.lock;
                // The closed check and graph creation share the creator's lock, so no graph is
                // created after close.
                synchronized (lock) {
                    if (creator.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    BufferPool2 bufferPool2 = CameraGraphId.counter;
                    // Ids use the value after incrementing. For example, a counter at 4 gives
                    // "CameraGraph-5".
                    String string = "CameraGraph-" + BufferPool2.UPDATER.incrementAndGet(bufferPool2);
                    RealCameraGraph realCameraGraph = creator.create(resolvedCameraConfig, new CameraGraphId(string));
                    return realCameraGraph;
                }
            }
            case 16: {
                ActiveTaskHolder activeTaskHolder = (ActiveTaskHolder) this.target;
                Throwable throwable = (Throwable) object;
                // The throwable is ignored, and the task is cleared whether it failed or not.
                activeTaskHolder.activeTask = null;
                return Unit.INSTANCE;
            }
            case 15: {
                Splash splash = (Splash) this.target;
                Boolean bool = (Boolean) object;
                int n = Splash.STATE;
                // Null is a distinct third state. True leads to start or main, false to refresh,
                // and null to the refresh-cap screen.
                if (Intrinsics.areEqual((Object) bool, (Object) true)) {
                    Intent intent = new Intent(splash, StartActivity.class);
                    // Main is chosen only when the flag equals the string "false". Any other
                    // value, null included, keeps StartActivity.
                    intent = Intrinsics.areEqual((Object) AppUtilsKt.getFirstRun(splash), (Object) "false") ? new Intent(splash, MainActivity.class) : intent;
                    splash.startActivity(intent);
                    splash.finish();
                } else if (Intrinsics.areEqual((Object) bool, (Object) false)) {
                    splash.startActivity(new Intent(splash, RefreshActivity.class));
                    splash.finish();
                } else if (bool == null) {
                    splash.startActivity(new Intent(splash, RefreshCapActivity.class));
                    splash.finish();
                } else {
                    // A Boolean can only be true, false or null, so this branch cannot run.
                    Assertions.unreachable();
                    return noResult;
                }
                return Unit.INSTANCE;
            }
            case 14: {
                QueryHolder queryHolder = (QueryHolder) this.target;
                queryHolder.query = (SqlQuery) object;
                return Unit.INSTANCE;
            }
            case 13: {
                Map<CaptureResult.Key<?>, List<Object>> map = (Map<CaptureResult.Key<?>, List<Object>>) this.target;
                CaptureResultWrapper captureResult = (CaptureResultWrapper) object;
                captureResult.getClass();
                // The result is true only if every key's current value is in its allowed list. An
                // empty map yields true.
                for (Map.Entry entry : map.entrySet()) {
                    CaptureResult.Key<?> key = (CaptureResult.Key<?>) entry.getKey();
                    Iterable iterable = (List) entry.getValue();
                    key.getClass();
                    Object object3 = captureResult.result.get(key);
                    if (CollectionUtils.contains(iterable, object3)) continue;
                    // The first key whose value is not allowed returns false.
                    return matched;
                }
                return true;
            }
            case 12: {
                ((ItemList2) ((CartWarningBinding) this.target).queue).addLast(object);
                return Unit.INSTANCE;
            }
            case 11: {
                ((ItemList2) ((CartPaymentStatusBinding) this.target).queue).addLast(object);
                return Unit.INSTANCE;
            }
            case 10: {
                CallerFrame callerFrame = (CallerFrame) this.target;
                Throwable throwable = (Throwable) object;
                // The frame is completed with null whether or not a throwable arrived.
                callerFrame.complete(null);
                return Unit.INSTANCE;
            }
            case 9: {
                MappedLiveData mappedLiveData = (MappedLiveData) this.target;
                Object object4 = mappedLiveData.mapFunction.apply(object);
                mappedLiveData.setValue(object4);
                return Unit.INSTANCE;
            }
            case 8: {
                MainActivity mainActivity = (MainActivity) this.target;
                Boolean bool = (Boolean) object;
                String s = MainActivity.currentSection;
                // Only false sends the user to refresh, and true or null do nothing. A finishing
                // or destroyed activity is never asked to start another.
                if (Intrinsics.areEqual((Object) bool, (Object) false) && !mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    mainActivity.startActivity(new Intent(mainActivity, RefreshActivity.class));
                    mainActivity.finish();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ResultHolder resultHolder = (ResultHolder) this.target;
                Void void_ = (Void) object;
                // The argument is ignored, and the stored result is returned.
                return resultHolder.result;
            }
            case 6: {
                ((Action) this.target).invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                AnalysisCallback analysisCallback = (AnalysisCallback) this.target;
                Throwable throwable = (Throwable) object;
                // Null means success with null. CancellationException marks the callback cancelled
                // rather than failed.
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        analysisCallback.setCancelled();
                    } else {
                        analysisCallback.setException(throwable);
                    }
                } else {
                    analysisCallback.set(null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CameraEventHost cameraEventHost = (CameraEventHost) this.target;
                CameraType cameraType = (CameraType) object;
                cameraType.getClass();
                CartWarningBinding events = cameraEventHost.events;
                CameraTypeMessage message = new CameraTypeMessage(cameraType);
                ((MessageChannel) events.channel).send(message);
                return Unit.INSTANCE;
            }
            case 2: {
                RequestCloseById requestCloseById = (RequestCloseById) this.target;
                Throwable throwable = (Throwable) object;
                // The completion always gets Unit, even when a throwable is passed.
                requestCloseById.completion.complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 0:
                break;
            default: {
                List list = (List) this.target;
                Throwable throwable = (Throwable) object;
                // Items are released in list order, and the throwable is ignored. If one release
                // throws, the rest are not released.
                for (Releasable releasable : (List<Releasable>) list) {
                    releasable.release();
                }
                return Unit.INSTANCE;
            }
        }
        // This is an identity check, not equals. A collection shown inside itself prints a
        // placeholder instead of recursing, and null becomes "null".
        if (object == (BaseCollection) this.target) {
            result = "(this Collection)";
        } else {
            result = String.valueOf(object);
        }
        return result;
    }
}
