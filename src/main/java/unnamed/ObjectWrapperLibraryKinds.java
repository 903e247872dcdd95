package unnamed;
import androidx.core.util.Preconditions;
import app.catalog.SearchFragment;
import app.model.SortOption;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.system.Os;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Toast;
import androidx.appcompat.widget.ActionBarContextView;
import com.obnerix.android.R;
import com.obnerix.android.classes.PageAppItemElem;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Library kinds moved verbatim out of ObjectWrapper (library copy: internals that no served library holds; excluded, not compiled).
 */
public final class ObjectWrapperLibraryKinds {
    /** The moved members, under their own class name. */
    static final class ObjectWrapper {
  /**
   * Created once and shared by every wrapper built through the default branch of the int
   * constructor.
   */
  public static final IndexedBinding sharedThreadPool = new IndexedBinding(5);

  /**
   * The kind code picks the delegate: 3 gives a counter at 0, 5 gives options fixed to
   * TargetUseCase, 10 gives the ordered map used by putAll, and any other value gives the binding
   * cluster.
   */
  public ObjectWrapper(int n2) {
    switch (n2) {
      default: {
        BindingRegistry registry = BindingRegistry.INSTANCE;
        Binding[] bindings = {DefaultBindings.DEFAULT, sharedThreadPool};
        ClusterBindings cluster = new ClusterBindings(bindings);
        Charset charset = CharsetDefaults.DEFAULT_CHARSET;
        this.delegate = cluster;
        return;
      }
      case 3: {
        this.delegate = new AtomicInteger(0);
        return;
      }
      case 5: {
        MutableOptions options = MutableOptions.create();
        this.delegate = options;
        ConfigOption targetClassOption = TargetConfig.OPTION_TARGET_CLASS;
        Class targetClass = (Class) options.retrieveOption(targetClassOption, null);
        // An existing target class is accepted only if it is TargetUseCase, and any other class is
        // rejected. A matching value is simply written again below.
        if (targetClass != null && !targetClass.equals(TargetUseCase.class)) {
          Errors.raise("Invalid target class configuration for ", this, ": ", targetClass);
          throw null;
        }
        options.insertOption(targetClassOption, TargetUseCase.class);
        ConfigOption targetNameOption = TargetConfig.OPTION_TARGET_NAME;
        // A name is generated only when none is set, so a preset name survives. The generated name
        // is the canonical class name, "-", then a random UUID, which makes it unique per
        // instance.
        if (options.retrieveOption(targetNameOption, null) == null) {
          options.insertOption(targetNameOption, TargetUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
        return;
      }
      case 10: {
        this.delegate = new LinkedHashMap<>();
        return;
      }
    }
  }

  public ObjectWrapper(int maxIdle, long keepAlive, TimeUnit unit) {
    IdlePool pool = new IdlePool(TaskScheduler.INSTANCE, maxIdle, keepAlive, unit);
    this.delegate = pool;
  }

  /**
   * The callback object is not stored here; it only receives this wrapper.
   */
  public ObjectWrapper(SideSheetBehavior behavior) {
    this.delegate = behavior;
    new BehaviorCallback(28, this);
  }

  /**
   * Set-once rule: the provider is taken only while delegate is still null. A second call throws
   * IllegalStateException instead of replacing the provider.
   */
  public static void setDelegate(ObjectWrapper objectWrapper, InstanceProvider provider) {
    if ((InstanceProvider) objectWrapper.delegate == null) {
      objectWrapper.delegate = provider;
      return;
    }
    throw new IllegalStateException();
  }

  /**
   * A null image maps to null, not to an empty wrapper. The metadata carries the buffer's width
   * and height, empty tags, and the underlying image's timestamp.
   */
  public static WrappedImage createRequest(ImageBuffer image) {
    if (image == null) {
      return null;
    }
    ImageTags tags = ImageTags.EMPTY;
    return new WrappedImage(image, new Size(image.getWidth(), image.getHeight()),
        new ImageInfoHolder(new ImageMetadata(null, tags, image.getImage().getTimestamp())));
  }

  // Copies the entries into the backing map, boxing primitive arrays and rejecting unsupported types.
  public void putAll(HashMap map) {
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      // Requires the LinkedHashMap delegate created by kind code 10.
      Map values = (LinkedHashMap) this.delegate;
      // A null value is stored as a null entry and is not rejected.
      if (value == null) {
        value = null;
      } else {
        ClassDescriptor type = ClassLookup.of(value.getClass());
        // A value whose class matches one of these is stored unchanged. Only primitive arrays are
        // converted.
        if (!type.equals(ClassLookup.of(boolean.class)) && !type.equals(ClassLookup.of(byte.class))
            && !type.equals(ClassLookup.of(int.class)) && !type.equals(ClassLookup.of(long.class))
            && !type.equals(ClassLookup.of(float.class)) && !type.equals(ClassLookup.of(double.class))
            && !type.equals(ClassLookup.of(String.class)) && !type.equals(ClassLookup.of(Boolean[].class))
            && !type.equals(ClassLookup.of(Byte[].class)) && !type.equals(ClassLookup.of(Integer[].class))
            && !type.equals(ClassLookup.of(Long[].class)) && !type.equals(ClassLookup.of(Float[].class))
            && !type.equals(ClassLookup.of(Double[].class)) && !type.equals(ClassLookup.of(String[].class))) {
          // Primitive arrays are copied element by element into boxed arrays of the same length.
          // For example, int[]{1, 2} becomes Integer[]{1, 2}, and an empty array becomes an empty
          // boxed array.
          int i = 0;
          Object[] boxed;
          if (type.equals(ClassLookup.of(boolean[].class))) {
            boolean[] source = (boolean[]) value;
            String label = ArrayBoxing.LABEL;
            int length = source.length;
            Boolean[] target = new Boolean[length];
            boxed = target;
            for (; i < length; i++) {
              target[i] = source[i];
            }
          } else if (type.equals(ClassLookup.of(byte[].class))) {
            byte[] source = (byte[]) value;
            String label = ArrayBoxing.LABEL;
            int length = source.length;
            Byte[] target = new Byte[length];
            boxed = target;
            for (; i < length; i++) {
              target[i] = source[i];
            }
          } else if (type.equals(ClassLookup.of(int[].class))) {
            int[] source = (int[]) value;
            String label = ArrayBoxing.LABEL;
            int length = source.length;
            Integer[] target = new Integer[length];
            boxed = target;
            for (; i < length; i++) {
              target[i] = source[i];
            }
          } else if (type.equals(ClassLookup.of(long[].class))) {
            long[] source = (long[]) value;
            String label = ArrayBoxing.LABEL;
            int length = source.length;
            Long[] target = new Long[length];
            boxed = target;
            for (; i < length; i++) {
              target[i] = source[i];
            }
          } else if (type.equals(ClassLookup.of(float[].class))) {
            float[] source = (float[]) value;
            String label = ArrayBoxing.LABEL;
            int length = source.length;
            Float[] target = new Float[length];
            boxed = target;
            for (; i < length; i++) {
              target[i] = source[i];
            }
          } else {
            // Any other type ends the whole call. Entries copied before this one stay in the map,
            // and later entries are not copied.
            if (!type.equals(ClassLookup.of(double[].class))) {
              Errors.raise("Key ", key, " has invalid type ", type);
              return;
            }
            double[] source = (double[]) value;
            String label = ArrayBoxing.LABEL;
            int length = source.length;
            Double[] target = new Double[length];
            boxed = target;
            for (; i < length; i++) {
              target[i] = source[i];
            }
          }
          value = boxed;
        }
      }
      // Putting a key that is already present overwrites its value, but the key keeps its original
      // insertion position.
      values.put(key, value);
    }
  }

  // Runs the task and then shuts down the dispatcher if it is an executor service.
  public void runWithTrace(Runnable runnable, String name) {
    BlockingDispatcher dispatcher = BlockingDispatcher.INSTANCE;
    TimeUnit unit = TimeUnit.DAYS;
    Tracer tracer = Tracing.tracer;
    TraceSettings settings = tracer.settings;
    if (Boolean.FALSE) {
      ThreadRegistry threads = tracer.threads;
      Thread thread = Thread.currentThread();
      long id = thread.getId();
      ThreadRecord current = threads.current;
      ThreadRecord previous = threads.previous;
      if (current == null || current.threadId != id) {
        if (previous != null && previous.threadId == id) {
          current = previous;
        } else {
          current = threads.register(id, Os.gettid(), thread.getName());
          threads.previous = threads.current;
          threads.current = current;
        }
      }
      BaseFragment fragment = (BaseFragment) this.delegate;
      fragment.getActivity();
      int fragmentId = fragment.fragmentId;
      if (fragmentId != 0) {
        Integer.toHexString(fragmentId);
      }
    }
    int interrupted = 0;
    // The dispatcher is shut down after the task whether the task returns normally or throws.
    try {
      runnable.run();
    } catch (Throwable e) {
      try {
        name.concat(".exception");
        TraceErrors.rethrow(tracer, e);
        throw null;
      } finally {
        // This cleanup sits in finally, so it still runs while the task's failure is being
        // rethrown.
        if (!(dispatcher instanceof AutoCloseable)) {
          if (!((Object) dispatcher instanceof ExecutorService)) {
            CloseHelpers.closeDefault();
            return;
          }
          ExecutorService service = (ExecutorService) (Object) dispatcher;
          // The common pool is never shut down because it is shared process-wide.
          if (service != ForkJoinPool.commonPool()) {
            boolean terminated = service.isTerminated();
            if (!terminated) {
              service.shutdown();
              // Waits in one-day slices until the service terminates. The first interrupt
              // escalates to shutdownNow, and later interrupts just keep waiting.
              while (!terminated) {
                try {
                  terminated = service.awaitTermination(1L, unit);
                } catch (InterruptedException interruptedException) {
                  if (interrupted == 0) {
                    service.shutdownNow();
                    interrupted = 1;
                  }
                }
              }
              // The swallowed interrupt is restored so the caller still sees that the thread was
              // interrupted.
              if (interrupted != 0) {
                Thread.currentThread().interrupt();
              }
            }
          }
        }
      }
    }
    // AutoCloseable dispatchers are left untouched here.
    if (dispatcher instanceof AutoCloseable) {
      return;
    }
    if ((Object) dispatcher instanceof ExecutorService) {
      ExecutorService service = (ExecutorService) (Object) dispatcher;
      if (service != ForkJoinPool.commonPool()) {
        boolean terminated = service.isTerminated();
        if (!terminated) {
          service.shutdown();
          while (!terminated) {
            try {
              terminated = service.awaitTermination(1L, unit);
            } catch (InterruptedException e) {
              if (interrupted == 0) {
                service.shutdownNow();
                interrupted = 1;
              }
            }
          }
          if (interrupted != 0) {
            Thread.currentThread().interrupt();
          }
        }
      }
      return;
    }
    // Reached only when the dispatcher is neither AutoCloseable nor an ExecutorService.
    CloseHelpers.closeDefault();
  }

  @Override
  public View getChildAt(int index) {
    return ((androidx.recyclerview.widget.a) delegate).F(index);
  }

  @Override
  public int getChildEnd(View view) {
    ViewGroup.MarginLayoutParams layoutParams = (CustomLayoutParams) view.getLayoutParams();
    return androidx.recyclerview.widget.a.O(view) + layoutParams.rightMargin;
  }

  @Override
  public ImageBuffer acquireLatestImage() {
    return createRequest(((ImageSource) delegate).acquireLatestImage());
  }

  @Override
  public int getImageFormat() {
    return ((ImageSource) delegate).getImageFormat();
  }

  @Override
  public void close() {
    ((ImageSource) delegate).close();
  }

  @Override
  public void clearOnImageAvailableListener() {
    ((ImageSource) delegate).clearOnImageAvailableListener();
  }

  @Override
  public Object updateData(InvocableFunction invocableFunction, ContinuationBase continuationBase) {
    return ((DataStorage) delegate).updateData(new StateUpdateLambda(invocableFunction, null, 0), continuationBase);
  }

  /**
   * Throws IllegalStateException until setDelegate has supplied a provider.
   */
  @Override
  public Object get() {
    ValueProvider provider = (InstanceProvider) this.delegate;
    if (provider == null) {
      throw new IllegalStateException();
    }
    return provider.get();
  }

  @Override
  public DataFlow getData() {
    return ((DataStorage) delegate).getData();
  }

  @Override
  public Surface getSurface() {
    return ((ImageSource) delegate).getSurface();
  }

  @Override
  public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
    ((ImageSource) delegate).setOnImageAvailableListener(new ResponseDispatcher(this, 19, listener), executor);
  }

  /**
   * A completer may be attached only once; a second call fails the state check. The returned
   * string only labels the future.
   */
  @Override
  public Object attachCompleter(ResultCompleter completer) {
    ListCombiner combiner = (ListCombiner) this.delegate;
    Preconditions.checkState(combiner.completer == null, "The result can only set once!");
    combiner.completer = completer;
    return "ListFuture[" + this + "]";
  }

  @Override
  public int getChildStart(View view) {
    ViewGroup.MarginLayoutParams layoutParams = (CustomLayoutParams) view.getLayoutParams();
    // The child's left margin is subtracted, so the start edge lies outside the margin.
    return androidx.recyclerview.widget.a.L(view) - layoutParams.leftMargin;
  }

  @Override
  public int getHeight() {
    return ((ImageSource) delegate).getHeight();
  }

  @Override
  public int getWidth() {
    return ((ImageSource) delegate).getWidth();
  }

  @Override
  public int getMaxImages() {
    return ((ImageSource) delegate).getMaxImages();
  }

  /**
   * Closes the image on failure so its buffer is released. Success needs no action.
   */
  @Override
  public void onFailure(Throwable throwable) {
    ((ImageBuffer) delegate).close();
  }

  @Override
  public void onSuccess(Object object) {}

  @Override
  public int getParentStart() {
    return ((androidx.recyclerview.widget.a) delegate).getPaddingLeft();
  }

  // Adjusts the action mode view margins to the system window insets and consumes the top inset when needed.
  @Override
  public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
    InsetsCompat result = insets;
    InsetsImpl impl = insets.impl;
    // The original top is kept so that the insets are rebuilt only if the top value changes.
    int originalTop = impl.getSystemInsets().top;
    CompatDelegate compatDelegate = (CompatDelegate) this.delegate;
    int newTop = impl.getSystemInsets().top;
    View actionModeView = compatDelegate.actionModeView;
    if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) compatDelegate.actionModeView.getLayoutParams();
      boolean shown = compatDelegate.actionModeView.isShown();
      int changed = 0;
      if (shown) {
        // Both rects are allocated once and reused on later calls.
        if (compatDelegate.tempRect1 == null) {
          compatDelegate.tempRect1 = new Rect();
          compatDelegate.tempRect2 = new Rect();
        }
        Rect insetsRect = compatDelegate.tempRect1;
        Rect localInsets = compatDelegate.tempRect2;
        insetsRect.set(insets.getLeftInset(), impl.getSystemInsets().top, insets.getRightInset(),
            insets.getBottomInset());
        EdgeInsets typeInsets = impl.getInsets(2);
        ViewGroup subDecor = compatDelegate.subDecor;
        int sdk = Build.VERSION.SDK_INT;
        changed = 1;
        // From API 29 the call is made directly. Older versions find the method by reflection, and
        // the flag is set before the lookup so a missing method is never searched for again.
        if (sdk >= 29) {
          boolean lookedUp = ViewUtilsCompat.methodLookedUp;
          ViewApi29.computeSystemWindowInsets(insetsRect, localInsets, subDecor);
        } else {
          if (!ViewUtilsCompat.methodLookedUp) {
            ViewUtilsCompat.methodLookedUp = true;
            try {
              if (!(ViewUtilsCompat.computeFitSystemWindowsMethod = View.class
                  .getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class))
                  .isAccessible()) {
                ViewUtilsCompat.computeFitSystemWindowsMethod.setAccessible(true);
              }
            } catch (NoSuchMethodException e) {
              Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
            }
          }
          Method method = ViewUtilsCompat.computeFitSystemWindowsMethod;
          if (method != null) {
            try {
              method.invoke(subDecor, insetsRect, localInsets);
            } catch (Exception e) {
              Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
            }
          }
        }
        int left = localInsets.left;
        int top = localInsets.top;
        int right = localInsets.right;
        int bottom = localInsets.bottom;
        // A margin is the type inset minus the part the decor already handles, clamped at 0. For
        // example, a left inset of 48 with 16 local gives 32, while 60 local gives 0.
        EdgeInsets margins = EdgeInsets.of(Math.max(0, typeInsets.left - left), Math.max(0, typeInsets.top - top),
            Math.max(0, typeInsets.right - right), Math.max(0, typeInsets.bottom - bottom));
        int rightMargin = margins.right;
        int leftMargin = margins.left;
        // Layout params are reapplied only when the margins actually change, which avoids a
        // needless layout request.
        if (layoutParams.leftMargin == leftMargin && layoutParams.rightMargin == rightMargin) {
          changed = 0;
        } else {
          layoutParams.leftMargin = leftMargin;
          layoutParams.rightMargin = rightMargin;
        }
        ActionBarContextView contextView = compatDelegate.actionModeView;
        // The padding handed to the context view is the inset edge minus the new margin on that
        // side.
        int paddingLeft = insetsRect.left - leftMargin;
        int paddingTop = insetsRect.top;
        int paddingRight = insetsRect.right - rightMargin;
        contextView.u = paddingLeft;
        contextView.v = paddingTop;
        contextView.w = paddingRight;
        contextView.k();
        // Without overlay action mode, a positive top inset is consumed here so that it is not
        // applied twice.
        if (!compatDelegate.overlayActionMode && insetsRect.top > 0) {
          newTop = 0;
        }
      }
      if (changed != 0) {
        compatDelegate.actionModeView.setLayoutParams(layoutParams);
      }
    }
    // New insets are built only when the top changed, using the builder that matches the running
    // SDK level.
    if (originalTop != newTop) {
      int leftInset = insets.getLeftInset();
      int rightInset = insets.getRightInset();
      int bottomInset = insets.getBottomInset();
      int sdk = Build.VERSION.SDK_INT;
      InsetsBuilder builder;
      if (sdk >= 36) {
        builder = new InsetsBuilderApi36(insets);
      } else if (sdk >= 35) {
        builder = new InsetsBuilderApi35(insets);
      } else if (sdk >= 34) {
        builder = new InsetsBuilderApi34(insets);
      } else if (sdk >= 31) {
        builder = new InsetsBuilderApi31(insets);
      } else if (sdk >= 30) {
        builder = new InsetsBuilderApi30(insets);
      } else if (sdk >= 29) {
        builder = new InsetsBuilderApi29(insets);
      } else {
        builder = new InsetsBuilderLegacy(insets);
      }
      builder.setSystemWindowInsets(EdgeInsets.of(leftInset, newTop, rightInset, bottomInset));
      result = builder.build();
    }
    WeakHashMap viewRegistry = ViewCompatState.VIEW_REGISTRY;
    WindowInsets windowInsets = result.toWindowInsets();
    // toWindowInsets may return null, and then the view is not dispatched to.
    if (windowInsets != null) {
      WindowInsets applied = view.onApplyWindowInsets(windowInsets);
      // The result is rewrapped only when the view returned different insets.
      if (!applied.equals(windowInsets)) {
        result = InsetsCompat.fromWindowInsets(applied, view);
      }
    }
    return result;
  }

  @Override
  public ImageBuffer acquireNextImage() {
    return createRequest(((ImageSource) delegate).acquireNextImage());
  }

  /**
   * Returns null when there is no map or the query fails. Otherwise it returns a boxed copy in the
   * same order.
   */
  public Integer[] getOutputFormats() {
    Integer[] formats = null;
    int[] outputFormats;
    try {
      StreamConfigurationMap configurationMap = (StreamConfigurationMap) this.delegate;
      if (configurationMap != null) {
        outputFormats = configurationMap.getOutputFormats();
      } else {
        outputFormats = null;
      }
    } catch (NullPointerException e) {
      LogHelper.warn("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
      outputFormats = null;
    } catch (IllegalArgumentException e) {
      LogHelper.warn("StreamConfigurationMapCompatBaseImpl", "Failed to get output formats from StreamConfigurationMap", e);
      outputFormats = null;
    }
    if (outputFormats != null) {
      formats = new Integer[outputFormats.length];
      int length = outputFormats.length;
      for (int i = 0; i < length; i++) {
        formats[i] = outputFormats[i];
      }
    }
    return formats;
  }

  /**
   * Returns 0 when there is no map.
   */
  public long getOutputMinFrameDuration(int format, Size size) {
    StreamConfigurationMap configurationMap = (StreamConfigurationMap) this.delegate;
    if (configurationMap != null) {
      return configurationMap.getOutputMinFrameDuration(format, size);
    }
    return 0L;
  }

  public Size[] getOutputSizes(int format) {
    StreamConfigurationMap configurationMap = (StreamConfigurationMap) this.delegate;
    if (configurationMap != null) {
      return configurationMap.getOutputSizes(format);
    }
    return null;
  }

  @Override
  public int getParentEnd() {
    androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) this.delegate;
    return layoutManager.n - layoutManager.getPaddingRight();
  }
    }
}
