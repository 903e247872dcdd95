package app.core;

import androidx.core.util.Preconditions;
import app.account.OrderFragment;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.view.PreviewView;
import com.google.android.gms.tasks.zzw;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import app.camera.ImageProxy;
import app.camera.TransportBackend;
import app.cameraview.ApiCallbackHolder;
import app.cameraview.CameraController;
import app.cameraview.TextureHolder;
import app.cameraview.ViewHolderSource;
import app.cart.CursorReader;
import app.callbacks.ErrorCallback;
import app.components.ComponentFactory;
import app.concurrent.Completer;
import app.concurrent.CompletionListener;
import app.content.ContentSource;
import app.data.DataSource;
import app.debug.DebugLog;
import app.executors.ExecutorProvider;
import unnamed.ResultCallback;
import zoom.ZoomValue;
import app.helpers.ScaleEvent;
import app.app.wrapper.TaggedWrapper;
import app.cart.ResultListener;
import app.ui.binding2.ViewBindingHolder;
import app.logging.EncoderLogger;
import app.metrics.ClientMetrics;
import app.metrics.LogReason;
import app.ui.ObserverRegistry;
import app.pending.PendingResult;
import app.persistence.ErrorHandler;
import app.persistence.EventStore;
import app.processing.SurfaceOutput;
import app.processing.SurfaceOutputHolder;
import app.reporting.MetricsBuilder;
import app.scheduling.EventStoreOwner;
import app.scheduling.ListenerHolder;
import app.sync.StateHolder;
import app.tasks.ExecutionWrapper;
import app.tasks.OnFailureListener;
import app.tasks.TaskListener;
import app.tasks.TaskResult;
import app.threads.ThreadChecks;
import app.transport.Item;
import app.ui.NotificationHandler;
import app.vdr.VersionChecker;
import app.viewcompat.ContentBuilder;
import app.viewcompat.ContentBuilderImpl;
import app.viewcompat.ReceivedContent;
import app.viewcompat.ViewContent;
import signin.ObjectWrapper;

/** Library kinds moved out of DispatchTask (library copy: CameraX, Firebase, transport metrics, Huawei file download, core content; excluded). */
public final class DispatchTaskLibraryKinds implements TransportBackend, DataSource, CompletionListener, ComponentFactory, com.huawei.location.lite.common.util.filedownload.f_2, ResultCallback, StateHolder, androidx.lifecycle.B_2, TaskListener, OnFailureListener, ErrorCallback {
  @Override
  public Object create(com.google.firebase.messaging.s_2 s) {
    return this.target;
  }

  /**
   * Kind 14 passes the input through the wrapped listener; any other kind ignores the input, which
   * is expected to be null, and returns the surface future.
   */
  @Override
  public PendingResult apply(Object o) {
    switch (this.kind) {
      case 14:
        return (PendingResult) ((ResultListener) this.target).invoke(o);
      default:
        Void v = (Void) o;
        return ((ViewHolderSource) this.target).surface.getFuture();
    }
  }

  /**
   * The returned string only labels the pending future for debugging; the completer is stored or
   * handed on so that another step can complete it later.
   */
  @Override
  public Object attachCompleter(Completer completer) {
    switch (this.kind) {
      case 8:
        ViewBindingHolder b = (ViewBindingHolder) this.target;
        ExecutorProvider.executor().execute(new AddToCartCallback(b, 8, completer));
        // The uptime stamp keeps labels from repeated fetches of the same holder apart.
        return b + " [fetch@" + SystemClock.uptimeMillis() + "]";
      case 12:
        SurfaceOutputHolder b1 = (SurfaceOutputHolder) this.target;
        b1.completer = completer;
        return "SettableFuture hashCode: " + b1.hashCode();
      case 13:
        ((SurfaceOutput) this.target).closeFuture = completer;
        return "SurfaceOutputImpl close future complete";
      case 16:
        ObserverRegistry observerRegistry = (ObserverRegistry) this.target;
        observerRegistry.owner.handler.execute(new AddToCartCallback(observerRegistry, 28, completer));
        return "fetchData";
      default:
        ((TextureHolder) this.target).frameFuture.set(completer);
        return "textureViewImpl_waitForNextFrame";
    }
  }

  @Override
  public void onImageAvailable(ImageProxy image) {
    try {
      switch (this.kind) {
        case 2:
          {
            // The counter is raised under the fragment's lock before the image is handled, so
            // readers holding the lock see the image counted even while handling is still running.
            OrderFragment pDFFragment = (OrderFragment) this.target;
            synchronized (pDFFragment.lock) {
              pDFFragment.count++;
            }
            pDFFragment.handleImage(image);
            break;
          }
        default:
          // An image delivered here is not wanted: if one could be acquired it is logged and
          // closed at once so the reader's buffer is released.
          try {
            AutoCloseable autoCloseable = image.acquireImage();
            if (autoCloseable != null) {
              ThreadChecks.checkMainThread();
              EncoderLogger.warn(
                  "CaptureNode",
                  "Discarding ImageProxy which was inadvertently acquired: " + autoCloseable);
              autoCloseable.close();
            }
          } catch (IllegalStateException e) {
            // ignored
          }
          break;
      }
    } catch (Throwable th) {
      // Checked exceptions leave the method without being declared, so callers cannot rely on the
      // signature to list them.
      throw rethrowUnchecked(th);
    }
  }

  @Override
  public Object execute() {
    switch (this.kind) {
      case 4:
        {
          EventStore eventStore = (EventStore) this.target;
          int defaultValue = ClientMetrics.DEFAULT_VALUE;
          MetricsBuilder builder = new MetricsBuilder();
          builder.header = null;
          builder.entries = new ArrayList<>();
          builder.summary = null;
          builder.label = "";
          HashMap map = new HashMap<>();
          SQLiteDatabase database = eventStore.getDatabase();
          // The dropped-event rows are read inside a transaction, so the counts form one
          // consistent snapshot.
          database.beginTransaction();
          ClientMetrics metrics;
          try {
            metrics =
                (ClientMetrics)
                    EventStore.readCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]),
                        new CursorReader(eventStore, map, builder, 4));
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
          return metrics;
        }
      case 5:
        {
          EventStore eventStoreCounter = (EventStore) this.target;
          // Cutoff is now minus the maximum age; e.g. now 100000 and max age 60000 give 40000, and
          // only rows older than that are counted and deleted.
          long d = eventStoreCounter.clock.getTime() - eventStoreCounter.config.maxEventAgeMs;
          SQLiteDatabase j = eventStoreCounter.getDatabase();
          j.beginTransaction();
          try {
            String[] strArr = {String.valueOf(d)};
            Cursor cursor = j.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                strArr);
            try {
              // Drops are recorded per transport before the delete and inside the same
              // transaction, so the recorded counts match the rows removed.
              while (cursor.moveToNext()) {
                int i = cursor.getInt(0);
                String string = cursor.getString(1);
                eventStoreCounter.recordDropped(i, LogReason.MESSAGE_TOO_OLD, string);
              }
              // The cursor is closed before the delete so that no open read is left on the table
              // being changed.
              cursor.close();
              int delete = j.delete("events", "timestamp_ms < ?", strArr);
              j.setTransactionSuccessful();
              return Integer.valueOf(delete);
            } catch (Throwable th) {
              cursor.close();
              throw th;
            }
          } finally {
            j.endTransaction();
          }
        }
      case 6:
        {
          EventStore eventStore = (EventStore) ((EventStoreOwner) this.target).store;
          SQLiteDatabase j2 = eventStore.getDatabase();
          j2.beginTransaction();
          // Clearing the drop counts and stamping the upload time commit together; if either
          // fails, neither is kept.
          try {
            j2.compileStatement("DELETE FROM log_event_dropped").execute();
            j2.compileStatement(
                    "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime())
                .execute();
            j2.setTransactionSuccessful();
            return null;
          } finally {
            j2.endTransaction();
          }
        }
      default:
        {
          ListenerHolder l = (ListenerHolder) this.target;
          // Every item the query returns is scheduled again with attempt count 1.
          for (Item eventInternal :
              (Iterable<Item>) ((EventStore) l.eventStore).query(new ErrorHandler(0))) {
            l.scheduler.schedule(eventInternal, 1, false);
          }
          return null;
        }
    }
  }

  @Override
  public void handle() {
    NotificationHandler notificationHandler = (NotificationHandler) this.target;
    notificationHandler.handle();
  }

  @Override
  public boolean h(DownLoadFileBean downLoadFileBean) {
    VersionChecker vdrFileManager = (VersionChecker) this.target;
    String versionNumFromServer = downLoadFileBean.getFileAccessInfo().getVersion();
    // When the check is disabled, every download is accepted.
    if (!VersionChecker.isEnabled()) {
      return true;
    }
    String localVersion = vdrFileManager.localVersion;
    DebugLog.info(
        "VdrFileManager",
        "versionNumFromServer is: " + versionNumFromServer + ", versionNumSp is: " + localVersion);
    // Versions are compared as strings, character by character, not as numbers; only a strictly
    // greater server version returns true.
    return versionNumFromServer.compareTo(localVersion) > 0;
  }

  public boolean onCommitContent(TaggedWrapper c, int i, Bundle bundle) {
    boolean performCommit;
    int sdkInt = Build.VERSION.SDK_INT;
    // Bit 1 of the flags asks for read permission on the content URI; a failed request aborts the
    // commit and returns false.
    if (sdkInt >= 25 && (i & 1) != 0) {
      try {
        ((ContentSource) c.target).requestPermission();
      } catch (Exception e) {
        Log.w(
            "InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
        performCommit = false;
        return performCommit;
      }
      Parcelable parcelable = (Parcelable) ((ContentSource) c.target).unwrap();
      if (bundle == null) {
        bundle = new Bundle();
      } else {
        // The caller's bundle is copied before the extra is added, so the caller's bundle is never
        // modified.
        bundle = new Bundle(bundle);
      }
      bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
    }
    ClipData clipData =
        new ClipData(
            ((ContentSource) c.target).getDescription(),
            new ClipData.Item(((ContentSource) c.target).getContentUri()));
    ContentBuilder builder;
    // From API 31 the platform builder is used; older releases use the compat builder with the
    // same clip and source.
    if (sdkInt >= 31) {
      builder = new ObjectWrapper(clipData, 2);
    } else {
      ContentBuilderImpl builderImpl = new ContentBuilderImpl();
      builder = builderImpl;
      builderImpl.clip = clipData;
      builderImpl.source = 2;
    }
    ContentSource w = (ContentSource) c.target;
    builder.setLinkUri(w.getLinkUri());
    builder.setExtras(bundle);
    ReceivedContent content = builder.build();
    // True only when the view consumed all content, which is when nothing is left over.
    performCommit = ViewContent.performCommit((AppCompatEditText) this.target, content) == null;
    return performCommit;
  }

  public void onGesture(ScaleEvent scale) {
    int i = PreviewView.p;
    PreviewView previewView = (PreviewView) this.target;
    if ((scale instanceof ZoomValue)) {
      CameraController cameraController = previewView.h_2;
      if (cameraController != null) {
        ZoomValue scaleGestureDetector = (ZoomValue) scale;
        if (cameraController.isAttached()) {
          if (!cameraController.pinchToZoomEnabled) {
            EncoderLogger.debug("CameraController", "Pinch to zoom disabled.");
            return;
          }
          float scaleFactor = scaleGestureDetector.value;
          EncoderLogger.debug("CameraController", "Pinch to zoom with scale: " + scaleFactor);
          ThreadChecks.checkMainThread();
          ZoomState zoomState = (ZoomState) cameraController.zoomState.getValue();
          if (zoomState != null) {
            // The pinch delta is doubled, then the ratio is clamped to the supported range.
            float b = zoomState.getZoomRatio();
            // Worked example: at ratio 2.0, a scale of 1.1 multiplies by 1.2 to give 2.4, and 0.9
            // multiplies by 0.8 to give 1.6. A scale below 0.5 makes the factor zero or negative,
            // and the clamp then yields the minimum ratio.
            if (scaleFactor > 1.0f) {
              b *= ((scaleFactor - 1.0f) * 2.0f) + 1.0f;
            } else {
              b *= 1.0f - ((1.0f - scaleFactor) * 2.0f);
            }
            cameraController.setZoomRatio(
                Math.min(Math.max(b, zoomState.getMinZoomRatio()), zoomState.getMaxZoomRatio()));
            return;
          }
          // With no zoom state yet, the gesture is dropped.
          return;
        }
        EncoderLogger.warn("CameraController", "Use cases not attached to camera.");
      }
    }
  }

  @Override
  public Object then(TaskResult task) throws IOException {
    try {
      zzw zzwVar = (zzw) task;
      Object obj;
      // The checks run under the task's lock in a fixed order: not yet complete, then cancelled,
      // then an IOException rethrown unchanged, then any other failure wrapped.
      synchronized (zzwVar.a) {
        Preconditions.checkState(zzwVar.c, "Task is not yet complete");
        if (zzwVar.d) {
          throw new CancellationException("Task is already canceled.");
        }
        if (IOException.class.isInstance(zzwVar.f)) {
          throw (Throwable) IOException.class.cast(zzwVar.f);
        }
        Exception exc = zzwVar.f;
        if (exc != null) {
          throw new ExecutionWrapper(exc);
        }
        obj = zzwVar.e;
      }
      BaseBundle bundle = (Bundle) obj;
      // A missing bundle is reported as the service being unavailable.
      if (bundle == null) {
        throw new IOException("SERVICE_NOT_AVAILABLE");
      }
      // registration_id wins; without it, an unregistered value is returned as the result. Error
      // RST becomes INSTANCE_ID_RESET, and any other error text becomes the exception message.
      String string = bundle.getString("registration_id");
      if (string == null) {
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
          return string2;
        }
        String error = bundle.getString("error");
        if ("RST".equals(error)) {
          throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
          throw new IOException(error);
        }
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
      }
      return string;
    } catch (Throwable th) {
      throw rethrowUnchecked(th);
    }
  }

  @Override
  public void onComplete(TaskResult task) {
    switch (this.kind) {
      case 23:
        com.google.firebase.messaging.B_2.b((Intent) this.target);
        break;
      case 24:
        ((com.google.firebase.messaging.D_2) this.target).b.d(null);
        break;
      default:
        ((ScheduledFuture) this.target).cancel(false);
        break;
    }
  }

  @Override
  public void s(Object object) {
    ((ApiCallbackHolder) this.target).accept(object);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
