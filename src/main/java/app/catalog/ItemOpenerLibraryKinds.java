package app.catalog;

import app.anim.ScheduledStep;
import app.appset.AppSetException;
import app.bind.Binder2;
import app.bind.Source;
import app.camera.CaptureKey;
import app.camera.CaptureSession;
import app.camera.RequestBuilder;
import app.camera.Requirement;
import app.capture.CaptureKeys;
import app.clip.ClipDataCompat;
import appupdate.Provider;
import app.debug.DebugLog;
import app.helpers.Tasks;
import app.holder.Handler2;
import app.holder.MenuHolder;
import app.holder.Sink;
import unnamed.Logger2;
import app.menu.Controller;
import app.menu.Entry;
import app.menu.Event;
import app.menu.Leaf;
import unnamed.Scheduler;
import app.menu.Slot;
import app.mvp.Presenter;
import app.payload.Payload;
import unnamed.Wrapper;
import app.scan.CellScanner;
import app.tasks.ResultHolder;
import unnamed.Task;
import app.tasks.TaskListener;
import app.wifi.WifiCellHandler;
import app.worker.AppSetRunnable;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.tasks.zzw;

/**
 * Library kinds of ItemOpener (lead decision 22:35): the cases and interface methods that serve only
 * library internals that no served library holds (appcompat cascading menu, Dagger
 * provider, GMS app set id and location, CameraX capture options, HMS cell scan), moved here verbatim. A library copy: stays out of the build.
 */
final class ItemOpenerLibraryKinds {
    @Override
    public Object createWrapper() {
        // The fetched value must be a Payload, or the cast throws ClassCastException.
        Object payload = ((Source) this.owner).fetch();
        return new Wrapper((Payload) payload);
    }

    @Override
    public void scheduleNext(Entry entry, Event event) {
        int i;
        Slot slot;
        Scheduler scheduler = (Scheduler) this.owner;
        // A null token removes every pending callback on the handler, not just those for this
        // entry. After this method at most one step is pending.
        scheduler.handler.removeCallbacksAndMessages((Object) null);
        ArrayList arrayList = scheduler.entries;
        int size = arrayList.size();
        i = -1;
        // Entries are matched by identity, so an equal but distinct Entry is not found.
        for (int i2 = 0; i2 < size; i2++) {
            if (entry == ((Slot) arrayList.get(i2)).entry) {
                i = i2;
                break;
            }
        }
        // An entry not in the list leaves nothing scheduled, because the queue was already cleared
        // above.
        if (i != -1) {
            int i3 = i + 1;
            // The last entry gets a null next slot.
            if (i3 < arrayList.size()) {
                slot = (Slot) arrayList.get(i3);
            } else {
                slot = null;
            }
            // Posted with entry as the token so that cancelPending(entry) can remove it. It runs
            // 200 ms after now: an uptime of 10000 gives 10200.
            scheduler.handler.postAtTime(new ScheduledStep(this, slot, event, entry, 4), entry, SystemClock.uptimeMillis() + 200L);
        }
    }

    /**
     * Removes only callbacks posted with this entry as token; all others stay queued.
     */
    @Override
    public void cancelPending(Entry entry, Event event) {
        ((Scheduler) this.owner).handler.removeCallbacksAndMessages(entry);
    }

    @Override
    public boolean onOptionSelected(Entry entry) {
        MenuHolder menuHolder = (MenuHolder) this.owner;
        // Reselecting the current entry changes nothing and reports false.
        if (entry == menuHolder.current) {
            return false;
        }
        // Any other entry must be a Leaf, or the cast throws ClassCastException. The value is
        // stored before delegating, so it is kept even when no controller is set and false is
        // returned.
        menuHolder.selected = ((Leaf) entry).info.value;
        Controller controller = menuHolder.controller;
        return controller != null && controller.onOptionSelected(entry);
    }

    @Override
    public Object mapTaskResult(Task task) {
        f1_2 client = (f1_2) this.owner;
        // Only an unfinished task carrying an AppSetException is remapped. Any other task or
        // exception is returned as is.
        if (!task.isComplete() && !((zzw) task).d) {
            Exception exception = task.getException();
            if (exception instanceof AppSetException) {
                int statusCode = ((AppSetException) exception).status.code;
                // Status codes 43001, 43002, 43003 and 17 retry the lookup. Codes 43000 and 15 get
                // a readable message. Any other code keeps the original failure.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        task = Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                } else {
                    // Retry the lookup on the client's executor.
                    ClipDataCompat appSetClient = (ClipDataCompat) client.c;
                    ResultHolder resultHolder = new ResultHolder();
                    AppSetRunnable runnable = new AppSetRunnable(appSetClient, resultHolder, 21, false);
                    ((ExecutorService) appSetClient.executor).execute(runnable);
                    // The caller receives the retry's task, which the runnable completes on the
                    // executor.
                    task = resultHolder.task;
                }
            }
        }
        return task;
    }

    public void setCaptureOption(CaptureRequest.Key key, Object value) {
        // Every option set through this method is marked REQUIRED.
        Requirement required = Requirement.REQUIRED;
        CaptureKey fromKey = CaptureKeys.fromKey(key);
        ((RequestBuilder) this.owner).set(fromKey, required, value);
    }

    @Override
    public void deliverLocation(LocationCallback callback) {
        callback.onLocationResult((LocationResult) this.owner);
    }

    @Override
    public void onWifiCellScan(List cellInfoList) {
        // A null or empty scan only logs a warning and leaves scanning untouched.
        if (cellInfoList != null && !cellInfoList.isEmpty()) {
            DebugLog.debug("WifiAndCell", "cell scan success, result size is " + cellInfoList.size());
            CellScanner scanner = CellScanner.getInstance();
            WifiCellHandler handler = (WifiCellHandler) this.owner;
            scanner.submit(handler.build(cellInfoList));
            // Cleared only after the result has been submitted.
            handler.scanning = false;
            return;
        }
        DebugLog.warn("WifiAndCell", "cellInfoList is empty");
    }

    @Override
    public void onItemChecked(Entry entry, boolean z) {
        // Leaf entries are hidden before the controller hears about the change.
        if (entry instanceof Leaf) {
            ((Leaf) entry).holder.getState().setVisible(false);
        }
        // Without a controller, the check goes no further than this point.
        Controller controller = ((MenuHolder) this.owner).controller;
        if (controller != null) {
            controller.onItemChecked(entry, z);
        }
    }

    public ItemOpener() {
        this.mode = 26;
        // Owner is a fresh RequestBuilder, which setCaptureOption writes to.
        this.owner = RequestBuilder.create();
    }

    @Override
    public CaptureSession getSession() {
        // Always throws NullPointerException.
        throw null;
    }
}
