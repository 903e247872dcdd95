/*
 * A single TaskStep implementation whose kind picks one of six actions on target. Kinds 0 and 1
 * rebuild a camera session: when a camera is present they release earlier work, create a pipeline
 * from the current config and stream spec, set its built result as the only session config, then
 * notify a reset. Kind 2 passes the config and stream spec to updateConfig and notifies a reset.
 * Kind 3 runs every step of a Pipeline in order. Kind 4 resets a stream session. Any other kind
 * rebuilds a binding's session config and, if the metering repeating use is attached, sends a
 * capture request through the camera's executor.
 */
package app.core;
import app.account.AccountRegionFragment;
import app.cart.ProductCardHolder;

import com.android.volley.Request;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import app.cart.Callback;
import unnamed.Dispatcher;
import app.catalog.ItemOpener;
import app.camera.PendingTask;
import app.camera.Pipeline;
import app.camera.Request2;
import app.camera.Request3;
import app.camera.ScheduledTask;
import app.camera.TaskStep;
import app.camera2.CameraImpl;
import app.camera2.CatalogBinding;
import app.camera2.MeteringBinding;
import app.camera2.PendingRequest;
import app.capture.Throttle;
import app.helpers.FutureHelper;
import app.requests.CaptureRequest;
import app.threads.ThreadChecks;
import app.video.StreamSession;

public final class TaskRunner implements TaskStep {
  /**
   * Values other than 0 to 4 all take the default branch, which casts target to CatalogBinding.
   */
  public final int kind;
  public final Object target;

  public TaskRunner(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run(Callback callback) {
    switch (this.kind) {
      case 0:
        {
          ProductCardHolder tasksMediator = (ProductCardHolder) this.target;
          // Without a camera the whole rebuild is skipped, and so is the notifyReset call.
          if (tasksMediator.getCamera() != null) {
            ThreadChecks.checkMainThread();
            PendingTask pendingTask = tasksMediator.pendingTask;
            // Each pending piece is closed or cancelled and its field set to null, so a second run
            // finds nothing left to release.
            if (pendingTask != null) {
              pendingTask.close();
              tasksMediator.pendingTask = null;
            }
            ScheduledTask uiCompleteTask = tasksMediator.scheduled;
            if (uiCompleteTask != null) {
              uiCompleteTask.cancel();
              tasksMediator.scheduled = null;
            }
            tasksMediator.processor.release();
            tasksMediator.getCameraId();
            Request autoTask = (Request) tasksMediator.currentConfig;
            Dispatcher onceAutoTask = tasksMediator.streamSpec;
            // The pipeline field is assigned inside the argument, before build() runs and before
            // requireNonNull checks the result; the built value then becomes the only element of
            // an unmodifiable one-item list.
            tasksMediator.updateSessionConfig(
                Collections.unmodifiableList(
                    new ArrayList(
                        Collections.singletonList(
                            Objects.requireNonNull(
                                (tasksMediator.pipeline =
                                        tasksMediator.createPipeline(autoTask, onceAutoTask))
                                    .build())))));
            // The reset is notified only after the new session config is in place.
            tasksMediator.notifyReset();
          }
          return;
        }
      case 1:
        {
          AccountRegionFragment authTask = (AccountRegionFragment) this.target;
          if (authTask.getCamera() != null) {
            Throttle throttle = authTask.throttle;
            ThreadChecks.checkMainThread();
            // The throttle stays blocked for the whole rebuild; it is unblocked and drained only
            // after notifyReset.
            throttle.blocked = true;
            // Here clearPipeline(true) takes the place of kind 0's explicit close and cancel
            // steps.
            authTask.clearPipeline(true);
            String a = authTask.getCameraId();
            Request2 autoTask = (Request2) authTask.currentConfig;
            Dispatcher onceAutoTask = authTask.streamSpec;
            authTask.updateSessionConfig(
                Collections.unmodifiableList(
                    new ArrayList(
                        Collections.singletonList(
                            Objects.requireNonNull(
                                (authTask.pipeline = authTask.createPipeline(a, autoTask, onceAutoTask))
                                    .build())))));
            authTask.notifyReset();
            Throttle throttle2 = authTask.throttle;
            ThreadChecks.checkMainThread();
            throttle2.blocked = false;
            throttle2.drain();
          }
          return;
        }
      case 2:
        OrdersFragment uiAutoTask = (OrdersFragment) this.target;
        if (uiAutoTask.getCamera() != null) {
          uiAutoTask.updateConfig((Request3) uiAutoTask.currentConfig, uiAutoTask.streamSpec);
          uiAutoTask.notifyReset();
        }
        return;
      case 3:
        // Steps run in list order on the calling thread, each getting the same callback; the cast
        // requires steps to hold an ArrayList.
        for (TaskStep task : (ArrayList<TaskStep>) ((Pipeline) this.target).steps) {
          task.run(callback);
        }
        return;
      case 4:
        ((StreamSession) this.target).reset();
        return;
      default:
        CatalogBinding syncTask = (CatalogBinding) this.target;
        // The session config is rebuilt first, whether or not a listener is set.
        syncTask.sessionConfig = syncTask.buildSessionConfig();
        PendingRequest pendingRequest = (PendingRequest) syncTask.listener;
        if (pendingRequest != null) {
          CameraImpl b = pendingRequest.camera;
          boolean booleanValue;
          try {
            // get() blocks the calling thread until the future made from the new PendingRequest
            // completes.
            booleanValue =
                ((Boolean) FutureHelper.toFuture(new PendingRequest(b, 2)).future.get())
                    .booleanValue();
          } catch (InterruptedException | ExecutionException e) {
            // If that check is interrupted or fails, the error is rethrown unchecked and no
            // capture request is sent.
            throw new RuntimeException(
                "Unable to check if MeteringRepeating is attached.", e);
          }
          // When the check yields false, nothing more is done.
          if (booleanValue) {
            CatalogBinding repeating = b.repeating;
            Callback callback2 = (Callback) repeating.sessionConfig;
            String n = CameraImpl.idOf(repeating);
            // The request covers only the metering repeating entry, identified by the id n and by
            // that binding's current session and metering configs.
            List singletonList = Collections.singletonList(ItemOpener.METERING_REPEATING);
            MeteringBinding camera2CameraControlImpl = (MeteringBinding) repeating.meteringConfig;
            // The request runs on the camera's executor, not on the thread that ran this step.
            b.executor.execute(
                new CaptureRequest(b, n, callback2, camera2CameraControlImpl, null, singletonList, 1));
          }
        }
        return;
    }
  }
}
