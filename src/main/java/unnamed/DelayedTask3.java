/*
 * Task whose runTask picks one of five jobs by kind and casts the stored target to the type that
 * job expects, so a mismatched target throws ClassCastException. Kind 0 runs a scheduled capture
 * step. Kind 1 passes the current time to a session tracker and its timer. Kind 2 posts a client
 * upload onto a scheduler. Kind 3 starts an upload directly. Any other value handles the next
 * pending client batch and then schedules the next upload. Times come from
 * SystemClock.elapsedRealtime, which counts from boot and ignores wall-clock changes.
 */
package unnamed;
import app.catalog.DeferredRunnable;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.List;

public final class DelayedTask3 extends DelayedTask2 {
    public final Object target;
    public final int kind;

    public DelayedTask3(Object target, ServiceHost newTask, int kind) {
        super(newTask);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void runTask() {
        int task = this.kind;
        Object instance = this.target;

        switch (task) {
            case 0:
                CaptureProcessor processor = (CaptureProcessor)instance;
                processor.runScheduled();
                break;
            case 1:
                SessionTracker service = (SessionTracker)instance;
                service.checkOnWorkerThread();
                AppMeasurementReceiver2 receiver1 = (AppMeasurementReceiver2) service.receiver;
                // getClass() is called only for the NullPointerException it throws if clock is
                // null. The time itself is read straight from SystemClock.
                receiver1.clock.getClass();
                long now = SystemClock.elapsedRealtime();
                service.track(now, false, false);
                ActivityTimer manager1 = receiver1.timer;
                AppMeasurementReceiver2.verifyInitialized(manager1);
                // Read again rather than reusing now, so the timer gets the time after track has
                // run.
                receiver1.clock.getClass();
                manager1.update(SystemClock.elapsedRealtime());
                break;
            case 2:
                Result3 result3 = (ClientUploader)instance;
                result3.logger().verbose.log("[sgtm] Starting client upload from DelayedRunnable");
                AppMeasurementReceiver2 receiver2 = (AppMeasurementReceiver2) result3.receiver;
                TaskScheduler client = receiver2.scheduler;
                AppMeasurementReceiver2.verifyActive(client);
                // The upload does not run here. After verifyActive checks the scheduler, a
                // DeferredRunnable wrapping this task is posted to it.
                client.post(new DeferredRunnable(13, this));
                break;
            case 3:
                UploadService senderService = (UploadService)instance;
                senderService.checkInitialized();
                senderService.logger().verbose.log("Starting upload from DelayedRunnable");
                senderService.uploader.startUpload();
                break;
            default:
                MeasurementService service2 = (MeasurementService)instance;
                service2.getScheduler().checkOnWorkerThread();
                MeasurementStorage storage1 = service2.storage;
                MeasurementService.verifyStorage(storage1);
                List<UploadBatch> pendingBatches = storage1.queryBatches(null, IntListParcelable.ofValue(UploadTarget.SGTM_CLIENT), 1);
                // Only the first returned batch is handled in each run, and no broadcast is sent
                // when none come back.
                if (!pendingBatches.isEmpty()) {
                    UploadBatch batch1 = pendingBatches.get(0);
                    String packageName = batch1.packageName;
                    service2.logger().verbose.logWithArg(packageName, "[sgtm] Processing next sGTM batch for app");
                    Clock timer1 = service2.getClock();
                    timer1.getClass();
                    service2.lastBatchTime = SystemClock.elapsedRealtime();
                    Intent intent1 = new Intent();
                    String action1 = "com.google.android.gms.measurement.BATCHES_AVAILABLE";
                    intent1.setAction(action1);
                    // Setting the package makes the broadcast explicit, so only the app that owns
                    // the batch receives it.
                    intent1.setPackage(packageName);
                    Context context1 = service2.host.context;
                    MeasurementService.deliverBroadcast(context1, intent1);
                }

                // Called whether or not a batch was found.
                service2.scheduleNextUpload();
        }

        return;
    }
}
