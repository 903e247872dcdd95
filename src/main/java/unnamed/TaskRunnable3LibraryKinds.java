package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.DeferredDeeplinkListener;
import io.appmetrica.analytics.DeferredDeeplinkParametersListener;
import io.appmetrica.analytics.ExternalAttribution;
import io.appmetrica.analytics.ecommerce.ECommerceEvent;
import io.appmetrica.analytics.impl.Ic;
import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.impl.Q0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

/**
 * Library kinds of TaskRunnable3 (lead decision 22:35): the cases of run() that serve only library
 * internals that no served library holds (coroutine continuations, AppMetrica, datatransport job
 * service, CameraX observables and preview, WorkManager listeners), moved here verbatim. A library
 * copy: stays out of the build.
 */
final class TaskRunnable3LibraryKinds {
    public final void run() {
            switch (this.kind) {
                // case 9 moved here by netjava (01:25): CameraX observable value to an analysis
                // callback; its only constructor call is in TaskDispatcherLibraryKinds.
                case 9:
                    LiveOfferHeaderedBinding observableBinding = (LiveOfferHeaderedBinding) this.first;
                    AnalysisCallback loadCallback = (AnalysisCallback) this.second;
                    ResultWrapper resultWrapper2 = (ResultWrapper) ((BaseTask) observableBinding.task).getValue();
                    // Unlike the observer case above, a missing value is reported to the callback
                    // as an error.
                    if (resultWrapper2 == null) {
                        loadCallback.onError(new IllegalStateException("Observable has not yet been initialized with a value."));
                    } else {
                        loadCallback.onSuccess(resultWrapper2.value);
                    }
                    return;
                case 2:
                    ((Continuation2) this.first).resumeWith((ResumeResult) this.second);
                    return;
                case 3:
                    Ic.a((Ic) this.first, (List) this.second);
                    return;
                case 4:
                    Pair3 pair = (Pair3) this.first;
                    Pair3 otherPair = (Pair3) this.second;
                    // The first pair is always cancelled; the second is optional and may be null.
                    pair.cancel();
                    if (otherPair != null) {
                        otherPair.cancel();
                    }
                    return;
                case 5:
                    Supplier2 supplier2 = (Supplier2) this.first;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                    // Exactly one of setResult and setException is called. A supplier exception
                    // completes the task exceptionally instead of escaping run.
                    try {
                        taskCompletionSource.setResult(supplier2.get());
                        return;
                    } catch (Exception ex) {
                        taskCompletionSource.setException(ex);
                        return;
                    }
                case 6:
                    JobService jobService = (JobInfoSchedulerService) this.first;
                    JobParameters jobParameters = (JobParameters) this.second;
                    int jobId = JobInfoSchedulerService.a;
                    // false means the job is reported finished with no reschedule.
                    jobService.jobFinished(jobParameters, false);
                    return;
                case 7:
                    final Set<String> models = new HashSet<>();
                    ConfigurableHandler handler = (ConfigurableHandler) this.first;
                    if (handler != null) {
                        models.addAll((LinkedHashSet) handler.target);
                    }

                    SessionConfig sessionConfig = (SessionConfig) this.second;
                    sessionConfig.items.getClass();
                    return;
                case 8:
                    LiveOfferHeaderedBinding binding = (LiveOfferHeaderedBinding) this.first;
                    Observer consumer = (Observer) this.second;
                    ResultWrapper resultWrapper = (ResultWrapper) ((BaseTask) binding.task).getValue();
                    // If no value has been set yet, the observer is not called at all.
                    if (resultWrapper != null) {
                        consumer.onChanged(resultWrapper.value);
                    }
                    return;
                case 10:
                    Map.Entry entry = (Map.Entry) this.first;
                    ResultWrapper wrapper = (ResultWrapper) this.second;
                    Observer key = (Observer) entry.getKey();
                    key.onChanged(wrapper.value);
                    return;
                case 13:
                    ((Consumer2) this.second).accept((ConsumerItem) this.first);
                    return;
                case 15:
                    O0.a((O0) this.first, (PluginErrorDetails) this.second);
                    return;
                case 16:
                    ((Session2) this.first).onComplete((Token) this.second, n34.a);
                    return;
                case 17:
                    ((Receiver) this.first).onEvent((Event) this.second);
                    return;
                case 18:
                    SharedHandler sharedHandler = (SharedHandler) this.first;
                    Event event = (Event) this.second;
                    ((PreviewView) sharedHandler.target).p.a(event);
                    return;
                case 19:
                    ListenerRegistry registry = (ListenerRegistry) this.first;
                    GenerationalWorkId id = (GenerationalWorkId) this.second;
                    synchronized (registry.lock) {
                        // Callbacks run while registry.lock is held. size is read once, so a
                        // listener added by a callback during the loop is not called this time.
                        ArrayList listeners = registry.listeners;
                        int size = listeners.size();
                        int index = 0;
                        while (index < size) {
                            Object callback = listeners.get(index);
                            index++;
                            ((ResultCallback6) callback).onResult(id, false);
                        }
                    }
                    return;
                case 23:
                    Q0.a((Q0) this.first, (AdRevenue) this.second);
                    return;
                case 24:
                    Q0.a((Q0) this.first, (Throwable) this.second);
                    return;
                case 25:
                    Q0.a((Q0) this.first, (DeferredDeeplinkParametersListener) this.second);
                    return;
                case 26:
                    Q0.a((Q0) this.first, (List) this.second);
                    return;
                case 27:
                    Q0.a((Q0) this.first, (DeferredDeeplinkListener) this.second);
                    return;
                case 28:
                    Q0.a((Q0) this.first, (ECommerceEvent) this.second);
                    // break here has the same effect as return, since nothing follows the switch.
                    break;
                default:
                    // Every kind not listed above, including negative or larger values, ends up
                    // here.
                    Q0.a((Q0) this.first, (ExternalAttribution) this.second);
            }
    }
}
