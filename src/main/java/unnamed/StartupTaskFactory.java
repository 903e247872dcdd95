/*
 * Packs three different deferred startup actions into one Action. Each constructor fixes kind and
 * stores its inputs in the untyped first, second and third slots, and invoke switches on kind,
 * casts the slots back and runs the matching work. Kind 0 assembles an AppComponent around a
 * lazily created CameraPipe, and kind 1 builds a CameraPipe on the configured executor. Kind 2
 * promotes a running WorkSpec to a foreground service. Both camera paths wrap their work in a
 * Trace section and log the elapsed time at debug level.
 */
package unnamed;
import androidx.work.ForegroundInfo;
import kotlin.Lazy;
import kotlin.time.DurationUnit;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WakeLocks;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;

// kind 0 builds the camera app component, kind 1 creates the camera pipe,
// any other kind moves a work spec to the foreground.
public final class StartupTaskFactory implements Action {
   /**
    * Selects the branch in invoke; the slot casts there are only valid for the values set by the
    * matching constructor.
    */
   public final int kind;

   public final Context context;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Kind 1: first holds the ExecutorConfig, second the CameraPipeConfig and third the
    * CameraFactory.
    */
   public StartupTaskFactory(CameraPipeConfig pipeConfig, Context context, ExecutorConfig executorConfig, CameraFactory cameraFactory) {
      this.kind = 1;
      this.second = pipeConfig;
      this.context = context;
      this.first = executorConfig;
      this.third = cameraFactory;
   }

   /**
    * Kind 2: first holds the ForegroundHelper, second the work UUID and third the ForegroundInfo.
    */
   public StartupTaskFactory(ForegroundHelper helper, UUID workId, ForegroundInfo info, Context context) {
      this.kind = 2;
      this.first = helper;
      this.second = workId;
      this.third = info;
      this.context = context;
   }

   /**
    * Kind 0: first holds the ExecutorConfig, second the ListBinding and third the
    * LoadingIndicator.
    */
   public StartupTaskFactory(Context context, ExecutorConfig executorConfig, ListBinding binding, LoadingIndicator indicator) {
      this.kind = 0;
      this.context = context;
      this.first = executorConfig;
      this.second = binding;
      this.third = indicator;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0: {
         Context context = this.context;
         ExecutorConfig executorConfig = (ExecutorConfig) this.first;
         ListBinding binding = (ListBinding) this.second;
         LoadingIndicator indicator = (LoadingIndicator) this.third;
         Trace.beginSection("CameraFactoryAdapter#appComponent");
         long startNanos = SystemClock.elapsedRealtimeNanos();
         // Reading the Lazy creates the CameraPipe on first access, so that cost falls inside this
         // traced and timed section.
         CameraPipe cameraPipe = (CameraPipe) ((Lazy) binding.lazyValue).getValue();
         CameraInstances cameraInstances = (CameraInstances) binding.cameraFactory;
         AppConfig appConfig = (AppConfig) binding.appConfig;
         cameraPipe.getClass();
         cameraInstances.getClass();
         CartWarningBinding builder = new CartWarningBinding();
         builder.context = context;
         builder.executorConfig = executorConfig;
         builder.cameraPipe = cameraPipe;
         builder.loadingIndicator = indicator;
         builder.cameraFactory = cameraInstances;
         builder.appConfig = appConfig;
         AppComponent component = new AppComponent(builder);
         if (Logger2.isLoggable(3, "CXCP")) {
            Object[] formatArgs = new Object[1];
            long endNanos = SystemClock.elapsedRealtimeNanos();
            formatArgs[0] = CameraFactory.toMillis(UltimaterUtilsKt.toDurationFromLong(endNanos - startNanos, DurationUnit.NANOSECONDS));
            // A null Locale means no localization, so the duration always prints with a dot and
            // three decimals; for example, 2.5 becomes "2.500 ms".
            Log.d("CXCP", "Created CameraFactoryAdapter in ".concat(String.format((Locale) null, "%.3f ms", Arrays.copyOf(formatArgs, 1))));
         }

         Trace.endSection();
         return component;
      }
      case 1: {
         CameraPipeConfig pipeConfig = (CameraPipeConfig) this.second;
         Context context = this.context;
         ExecutorConfig executorConfig = (ExecutorConfig) this.first;
         CameraFactory cameraFactory = (CameraFactory) this.third;
         CameraPipe cameraPipe;

         try {
            // endSection runs in the finally block, so the trace section is closed even if
            // creation throws.
            Trace.beginSection("Create CameraPipe");
            long startNanos = SystemClock.elapsedRealtimeNanos();
            Context appContext = CameraCharacteristics2.getAppContext(context);
            appContext.getClass();
            Executor executor = executorConfig.executor;
            ExecutorSource executorSource = new ExecutorSource(executor);
            ThreadConfig threadConfig = new ThreadConfig(executorSource, 119);
            LoadingIndicator indicator = pipeConfig.loadingIndicator;
            CameraStateDispatcher stateDispatcher = (CameraStateDispatcher) indicator.stateDispatcher;
            MultiHolder helper = (MultiHolder) indicator.helper;
            CameraConfigSource configSource = new CameraConfigSource(stateDispatcher, helper, cameraFactory, 8);
            MemoryEstimator memoryEstimator = new MemoryEstimator();
            // The CameraPipe is built from three inputs: the application context, a thread config
            // over the given executor, and a config source made from the pipe config's state
            // dispatcher and helper.
            cameraPipe = CameraPipes.create(new Config(appContext, threadConfig, configSource, memoryEstimator));
            if (Logger2.isLoggable(3, "CXCP")) {
               Object[] formatArgs = new Object[1];
               long endNanos = SystemClock.elapsedRealtimeNanos();
               formatArgs[0] = CameraFactory.toMillis(UltimaterUtilsKt.toDurationFromLong(endNanos - startNanos, DurationUnit.NANOSECONDS));
               Log.d("CXCP", "Created CameraPipe in ".concat(String.format((Locale) null, "%.3f ms", Arrays.copyOf(formatArgs, 1))));
            }
         } finally {
            Trace.endSection();
         }

         return cameraPipe;
      }
      default: {
         ForegroundHelper helper = (ForegroundHelper) this.first;
         UUID workId = (UUID) this.second;
         ForegroundInfo info = (ForegroundInfo) this.third;
         Context context = this.context;
         String id = workId.toString();
         WorkSpec workSpec = helper.workStore.find(id);
         // Only an existing, unfinished WorkSpec may move to the foreground; a missing or finished
         // one goes to Assert.fail with its message.
         if (workSpec != null && !workSpec.state.isFinished()) {
            ListenerRegistry registry = helper.registry;
            // Under the registry lock the spec is removed from the pending map. If it was pending,
            // a wake lock is created and acquired on the first such move only. The spec then joins
            // the foreground map and a foreground service is started for it.
            synchronized (registry.lock) {
               LoggerFactory.getLogger().debug(ListenerRegistry.TAG, "Moving WorkSpec (" + id + ") to the foreground");
               PendingWork pending = (PendingWork) registry.pendingWorkSpecs.remove(id);
               if (pending != null) {
                  if (registry.wakeLock == null) {
                     (registry.wakeLock = WakeLocks.newWakeLock(registry.context)).acquire();
                  }

                  registry.foregroundWorkSpecs.put(id, pending);
                  Intent foregroundIntent = IntentFactory.create(registry.context, WorkSpecIds.generationalId(pending.workSpec), info);
                  registry.context.startForegroundService(foregroundIntent);
               }
            }

            // This notify intent is sent whether or not the spec was pending. It carries the
            // notification with its id and service type, and the spec's id and generation.
            GenerationalWorkId generationalId = WorkSpecIds.generationalId(workSpec);
            Intent intent = new Intent(context, SystemForegroundService.class);
            intent.setAction("ACTION_NOTIFY");
            intent.putExtra("KEY_NOTIFICATION_ID", info.notificationId);
            intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.foregroundServiceType);
            intent.putExtra("KEY_NOTIFICATION", info.notification);
            intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
            intent.putExtra("KEY_GENERATION", generationalId.generation);
            context.startService(intent);
         } else {
            Assert.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
         }

         // The foreground path returns no value.
         return null;
      }
      }
   }
}
