package unnamed;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.huawei.wisesecurity.ucs.credential.outer.HACapability;

/**
 * Library copy: the kinds and members of MultiRoleHolder that serve only library internals that no
 * served library holds (Huawei security event reporting, Google datatransport backend registry), moved here verbatim from MultiRoleHolder. Not compiled
 * (excluded in pom.xml); MultiRoleHolder keeps the app kinds.
 */
final class MultiRoleHolderLibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    static final class MultiRoleHolder {
  /**
   * Shared by every instance. onEvent creates it lazily under the class lock, so the context and
   * id of the first caller are kept for all later reports.
   */
  public static SecurityEventReporter reporter;
  /**
   * Builds and caches a map from backend name to class name on first use. An empty map is cached
   * as well, so metadata is never re-read. Returns null for an unknown name or when instantiation
   * fails.
   */
  public CctBackendFactory createBackend(String name)
  {
    Map backends = (Map) this.second;
    if (backends == null)
    {
      Context context = (Context) this.first;
      BaseBundle metadata;
      try
      {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null)
        {
          Log.w("BackendRegistry", "Context has no PackageManager.");
          metadata = null;
        }
        else
        {
          ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
              TransportBackendDiscovery.class), 128);
          if (serviceInfo != null)
          {
            metadata = serviceInfo.metaData;
          }
          else
          {
            Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
            metadata = null;
          }
        }
      }
      catch (PackageManager.NameNotFoundException e)
      {
        Log.w("BackendRegistry", "Application info not found.");
        metadata = null;
      }
      if (metadata == null)
      {
        Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
        backends = Collections.EMPTY_MAP;
      }
      else
      {
        HashMap map = new HashMap<>();
        for (String key : metadata.keySet())
        {
          Object value = metadata.get(key);
          // A key "backend:x.Y" with the value "cct, other" maps both "cct" and "other" to "x.Y",
          // because substring(8) strips "backend:". Empty pieces are skipped, and a later key for
          // the same name overwrites an earlier one.
          if (value instanceof String && key.startsWith("backend:"))
          {
            String[] parts = ((String) value).split(",", -1);
            for (String part : parts)
            {
              String trimmed = part.trim();
              if (!trimmed.isEmpty()) {
                map.put(trimmed, key.substring(8));
              }
            }
          }
        }
        backends = map;
      }
      this.second = backends;
    }
    String className = (String) backends.get(name);
    if (className == null) {
      return null;
    }
    try
    {
      // Requires an accessible no-argument constructor. Otherwise the reflective failure is logged
      // and null is returned.
      return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
          .getDeclaredConstructor().newInstance();
    }
    catch (ClassNotFoundException e)
    {
      Log.w("BackendRegistry", "Class " + className + " is not found.", e);
    }
    catch (IllegalAccessException e)
    {
      Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
    }
    catch (InstantiationException e)
    {
      Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
    }
    catch (NoSuchMethodException e)
    {
      Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
    }
    catch (InvocationTargetException e)
    {
      Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
    }
    return null;
  }
  
  @Override
  public void onEvent(Context context, String eventId, SecurityEvent event)
  {
    // The whole report runs under the class lock, so the shared reporter is created at most once.
    synchronized (MultiRoleHolder.class)
    {
      SecurityEventReporter current = MultiRoleHolder.reporter;
      if (current == null)
      {
        current = new SecurityEventReporter(context, (String) second, new ReportPolicy(6));
        MultiRoleHolder.reporter = current;
      }
      // This changes the shared reporter, so every later report, from any instance, skips that
      // check.
      if (ReportMode.REPORT_ALWAYS == (ReportMode) first)
      {
        SecLog.info("BaseReporter", "set OobeCheckOff.");
        current.settings.oobeCheckEnabled = false;
      }
      MultiRoleHolder.reporter.report(context, event);
    }
  }
  
  /**
   * Pair running from (0, 0) to (1, 1), built with variant 1.
   */
  public static final MultiRoleHolder UNIT_RANGE;
  public static final Status CONNECTION_LOST;
  
  static
  {
    Float one = 1.0F;
    Float zero = 0.0F;
    FloatPair start = new FloatPair(zero, zero);
    FloatPair end = new FloatPair(one, one);
    UNIT_RANGE = new MultiRoleHolder(start, 1, end);
    CONNECTION_LOST = new Status(8, "The connection to Google Play services was lost", null, null);
  }
  
  /**
   * Role 29. second holds the notification title and first holds the body.
   */
  public MultiRoleHolder(NotificationPayload payload)
  {
    this.variant = 29;
    this.second = payload.getString("gcm.n.title");
    payload.getLocalizationKey("gcm.n.title");
    Object[] titleArgs = payload.getLocalizationArgs("gcm.n.title");
    int i = 0;
    if (titleArgs != null)
    {
      String[] args = new String[titleArgs.length];
      for (int j = 0; j < titleArgs.length; j++) {
        args[j] = String.valueOf(titleArgs[j]);
      }
    }
    this.first = payload.getString("gcm.n.body");
    payload.getLocalizationKey("gcm.n.body");
    Object[] bodyArgs = payload.getLocalizationArgs("gcm.n.body");
    if (bodyArgs != null)
    {
      String[] args = new String[bodyArgs.length];
      for (; i < bodyArgs.length; i++) {
        args[i] = String.valueOf(bodyArgs[i]);
      }
    }
    payload.getString("gcm.n.icon");
    // "gcm.n.sound" is consulted only when "gcm.n.sound2" is missing or empty.
    if (TextUtils.isEmpty(payload.getString("gcm.n.sound2"))) {
      payload.getString("gcm.n.sound");
    }
    payload.getString("gcm.n.tag");
    payload.getString("gcm.n.color");
    payload.getString("gcm.n.click_action");
    payload.getString("gcm.n.android_channel_id");
    // The Android-specific link takes precedence over the generic one, and it is parsed only when
    // the result is non-empty.
    String link = payload.getString("gcm.n.link_android");
    if (TextUtils.isEmpty(link)) {
      link = payload.getString("gcm.n.link");
    }
    if (!TextUtils.isEmpty(link)) {
      Uri.parse(link);
    }
    payload.getString("gcm.n.image");
    payload.getString("gcm.n.ticker");
    payload.getInteger("gcm.n.notification_priority");
    payload.getInteger("gcm.n.visibility");
    payload.getInteger("gcm.n.notification_count");
    payload.getBoolean("gcm.n.sticky");
    payload.getBoolean("gcm.n.local_only");
    payload.getBoolean("gcm.n.default_sound");
    payload.getBoolean("gcm.n.default_vibrate_timings");
    payload.getBoolean("gcm.n.default_light_settings");
    payload.parseEventTime();
    payload.parseLightSettings();
    payload.parseVibrateTimings();
  }
  
  /**
   * Blocks until this process holds an exclusive lock on "generatefid.lock" in the app files
   * directory, so only one process runs the guarded work at a time. A non-null result must later
   * be passed through releaseLock. Any failure is logged and gives null.
   */
  public static MultiRoleHolder acquireLock(Context context)
  {
    FileChannel channel = null;
    FileLock lock = null;
    try
    {
      File file = new File(context.getFilesDir(), "generatefid.lock");
      channel = new RandomAccessFile(file, "rw").getChannel();
      // OverlappingFileLockException is thrown when this JVM already holds an overlapping lock on
      // the file. It is caught with the I/O errors.
      lock = channel.lock();
      return new MultiRoleHolder(channel, 11, lock);
    }
    catch (IOException | Error | OverlappingFileLockException e)
    {
      Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
    }
    // Reached only on failure, because success returns above. Whatever was acquired is undone and
    // secondary errors are ignored.
    if (lock != null) {
      try
      {
        lock.release();
      }
      catch (IOException ignored) {}
    }
    if (channel != null) {
      try
      {
        channel.close();
      }
      catch (IOException ignored) {}
    }
    return null;
  }
  
  @Override
  public int getEncodeStrategy(EncodeOptions options)
  {
    return 2;
  }
  
  /**
   * Role 20. Under the first lock, each entry first receives a null result for its id and then
   * runs its action, after which the list is cleared. size is read once, so an entry a callback
   * adds on this thread is never visited and is dropped by the clear.
   */
  @Override
  public void completeAll()
  {
    synchronized (first)
    {
      ArrayList entries = (ArrayList) this.second;
      int size = entries.size();
      int i = 0;
      while (i < size)
      {
        Object o = entries.get(i);
        i++;
        PendingEntry entry = (PendingEntry) o;
        entry.sink.deliver(entry.id, null);
        entry.action.invoke();
      }
      ((ArrayList) this.second).clear();
    }
  }
  
  @Override
  public void register(int id, DeferredAction action, ResultSink sink)
  {
    // Throws NullPointerException when action is null. Duplicates are allowed, and notifyAction
    // runs the action once per matching entry.
    action.getClass();
    synchronized (first)
    {
      ((ArrayList) this.second).add(new PendingEntry(id, action, sink));
    }
  }
  
  /**
   * Runs the action once for every registered entry equal to it. Entries stay registered.
   */
  @Override
  public void notifyAction(DeferredAction action)
  {
    synchronized (first)
    {
      ArrayList entries = (ArrayList) this.second;
      int size = entries.size();
      int i = 0;
      while (i < size)
      {
        Object o = entries.get(i);
        i++;
        PendingEntry entry = (PendingEntry) o;
        if (Intrinsics.areEqual(entry.action, action)) {
          action.invoke();
        }
      }
    }
  }
  
  /**
   * Role 23. Reads the metadata of binding.serviceClass (flag 128 is
   * PackageManager.GET_META_DATA). Any lookup failure yields an empty list, never null.
   */
  public ArrayList discoverRegistrarNames()
  {
    ArrayList result = new ArrayList<>();
    ServiceBinding binding = (ServiceBinding) this.second;
    Context context = (Context) this.first;
    Class serviceClass = (Class) binding.serviceClass;
    BaseBundle metadata = null;
    try
    {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null)
      {
        Log.w("ComponentDiscovery", "Context has no PackageManager.");
      }
      else
      {
        ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, serviceClass), 128);
        if (serviceInfo == null) {
          Log.w("ComponentDiscovery", serviceClass + " has no service info.");
        } else {
          metadata = serviceInfo.metaData;
        }
      }
    }
    catch (PackageManager.NameNotFoundException e)
    {
      Log.w("ComponentDiscovery", "Application info not found.");
    }
    List names;
    if (metadata == null)
    {
      Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
      names = Collections.EMPTY_LIST;
    }
    else
    {
      ArrayList found = new ArrayList<>();
      names = found;
      for (String key : metadata.keySet()) {
        // Both the value and the key prefix must match. substring(31) strips the 31-character
        // prefix, so "com.google.firebase.components:a.B" yields "a.B".
        if ("com.google.firebase.components.ComponentRegistrar".equals(metadata.get(key))
            && key.startsWith("com.google.firebase.components:")) {
          found.add(key.substring(31));
        }
      }
    }
    for (String name : (List<String>) names) {
      result.add(new RegistrarEntry(0, name));
    }
    return result;
  }
  
  /**
   * Number listeners and already-wrapped listeners are returned unchanged and null stays null, so
   * repeated calls never nest wrappers.
   */
  public KeyListener wrapKeyListener(KeyListener listener)
  {
    if (!(listener instanceof NumberKeyListener))
    {
      if (listener instanceof EmojiSafeKeyListener) {
        return listener;
      }
      if (listener == null) {
        return null;
      }
      if (listener instanceof NumberKeyListener) {
        return listener;
      }
      return new EmojiSafeKeyListener(listener);
    }
    return listener;
  }
  
  public void applyAttributes(AttributeSet set, int defStyleAttr)
  {
    TypedArray array = ((EditText) first).getContext().obtainStyledAttributes(set, StyleableAttrs.textView, defStyleAttr, 0);
    boolean enabled;
    try
    {
      // Enabled unless the attribute at index 14 is explicitly set. The array is recycled before
      // the state is applied.
      enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
    }
    finally
    {
      array.recycle();
    }
    setEnabledState(enabled);
  }
  
  /**
   * Null stays null and an already-wrapped connection is returned as is. Otherwise the connection
   * is wrapped around the edit text held by the host's helper.
   */
  public EmojiSafeInputConnection wrapInputConnection(InputConnection connection, EditorInfo info)
  {
    EditTextHelperHost host = (EditTextHelperHost) this.second;
    InputConnection wrapped;
    if (connection == null)
    {
      wrapped = null;
    }
    else
    {
      MultiRoleHolder helper = (MultiRoleHolder) host.helper;
      wrapped = !(connection instanceof EmojiSafeInputConnection) ? new EmojiSafeInputConnection(info, connection, (EditText) helper.first) : connection;
    }
    return (EmojiSafeInputConnection) wrapped;
  }
  
  /**
   * The lock is released before the channel is closed. An IOException from release skips the close
   * and is only logged.
   */
  public void releaseLock()
  {
    try
    {
      ((FileLock) second).release();
      ((FileChannel) first).close();
    }
    catch (IOException e)
    {
      Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
    }
  }
  
  /**
   * Does nothing when the state is unchanged. The pending init callback is unregistered under the
   * registry write lock before the flag flips. Enabling reapplies emoji processing for the current
   * load state.
   */
  public void setEnabledState(boolean enabled)
  {
    EmojiEditWatcher watcher = (EmojiEditWatcher) ((MultiRoleHolder) ((EditTextHelperHost) this.second).helper).second;
    if (watcher.enabled != enabled)
    {
      if (watcher.initCallback != null)
      {
        EmojiRegistry registry = EmojiRegistry.getInstance();
        EmojiInitCallback callback = watcher.initCallback;
        Intrinsics.checkNotNull(callback, "initCallback cannot be null");
        ReentrantReadWriteLock lock = registry.initLock;
        ((ReadWriteLock) lock).writeLock().lock();
        try
        {
          registry.initCallbacks.remove(callback);
        }
        finally
        {
          ((ReadWriteLock) lock).writeLock().unlock();
        }
      }
      watcher.enabled = enabled;
      if (enabled)
      {
        EditText editText = watcher.editText;
        EmojiEditWatcher.applyEmoji(EmojiRegistry.getInstance().getLoadState(), editText);
      }
    }
  }
  
  public void setShadowPadding(int left, int top, int right, int bottom)
  {
    CardView card = (CardView) this.second;
    card.d.set(left, top, right, bottom);
    Rect padding = card.c;
    // Example: insets (2, 3, 2, 3) with padding (8, 8, 8, 8) pass (10, 11, 10, 11).
    CardView.a(card, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom);
  }
  
  @Override
  public void onFailure(Throwable e)
  {
    switch (variant)
    {
    // The input leaves the pending set before the error is reported. Codec failures use code 1 and
    // all other failures use code 0.
    case 14:
      {
        VideoEncoderHandle encoder = ((EncoderSession) second).encoder;
        encoder.pendingInputs.remove((EncoderInput) first);
        if (e instanceof MediaCodec.CodecException)
        {
          Throwable codecError = (MediaCodec.CodecException) e;
          encoder.notifyError(1, codecError.getMessage(), codecError);
        }
        else
        {
          encoder.notifyError(0, e.getMessage(), e);
        }
        return;
      }
    default:
      RecorderLog.debug("Recorder", "Error in ReadyToReleaseFuture: " + e);
      return;
    }
  }
  
  @Override
  public void onSuccess(Object result)
  {
    switch (variant)
    {
    case 14:
      {
        ((EncoderSession) this.second).encoder.pendingInputs.remove((EncoderInput) first);
        return;
      }
    default:
      {
        VideoEncoderHandle encoder = (VideoEncoderHandle) result;
        VideoRecorder recorder = (VideoRecorder) this.second;
        RecorderLog.debug("Recorder", "VideoEncoder can be released: " + encoder);
        // A null encoder is ignored.
        if (encoder != null)
        {
          Future releaseFuture = recorder.encoderReleaseFuture;
          // The encoder is released here only if the scheduled release could still be cancelled
          // and the encoder is still the active one.
          if (releaseFuture != null && releaseFuture.cancel(false))
          {
            VideoEncoderHandle active = recorder.videoEncoder;
            if (active != null && active == encoder) {
              VideoRecorder.releaseEncoder(active);
            }
          }
          recorder.pendingState = (SourceState) first;
          recorder.updateVideoSource(null);
          recorder.tryStartPending();
        }
        return;
      }
    }
  }
  
  /**
   * Works on an array copy because results are removed from the weak set during the loop. A result
   * is removed only when the flag read under its lock reports it released.
   */
  public void releaseAbandonedResults()
  {
    Set results = (Set) this.first;
    for (BasePendingResult result : (BasePendingResult[]) results.toArray(new BasePendingResult[0]))
    {
      result.e.set(null);
      boolean released;
      synchronized (result.a)
      {
        if ((ApiClientRef) result.b.get() == null || !result.k) {
          result.b();
        }
        synchronized (result.a)
        {
          released = result.i;
        }
      }
      if (released) {
        results.remove(result);
      }
    }
  }
  
  @Override
  public boolean encode(Object data, File file, EncodeOptions options)
  {
    EncodedResource resource = (EncodedResource) data;
    BitmapFileEncoder encoder = (BitmapFileEncoder) this.second;
    Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
    BitmapRecycler recycler = (BitmapRecycler) this.first;
    // The resource must hold a BitmapDrawable. Its bitmap is encoded together with the recycler.
    return encoder.encode(new RecycledBitmapResource(recycler, bitmap), file, options);
  }
  
  public MultiRoleHolder(int variant)
  {
    this.variant = variant;
    switch (variant)
    {
    // Role 20: a lock object plus the pending entry list.
    case 20:
      first = new Object();
      second = new ArrayList<>();
      return;
    case 24:
      first = new AtomicReference<>();
      second = new SlotCounter(0);
      return;
    // Weak keys let results the caller no longer references be collected without explicit removal.
    default:
      first = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
      second = new PendingResultReleaser(this);
      return;
    }
  }
  
  public MultiRoleHolder(int variant, EditText editText)
  {
    this.variant = variant;
    switch (variant)
    {
    case 13:
      {
        this.first = editText;
        EmojiEditWatcher watcher = new EmojiEditWatcher(editText);
        second = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked under LOCK, so the shared factory is created once. A missing
        // ChangeWatcher class is tolerated and the factory is still installed.
        if (WatcherEditableFactory.instance == null)
        {
          Object lock = WatcherEditableFactory.LOCK;
          synchronized (lock)
          {
            if (WatcherEditableFactory.instance == null)
            {
              WatcherEditableFactory factory = new WatcherEditableFactory();
              try
              {
                WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                    WatcherEditableFactory.class.getClassLoader());
              }
              catch (Throwable ignored) {}
              WatcherEditableFactory.instance = factory;
            }
          }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance);
        return;
      }
    default:
      this.first = editText;
      second = new EditTextHelperHost(editText);
      return;
    }
  }
  
  public MultiRoleHolder(Context context)
  {
    variant = 23;
    second = null;
    this.first = context;
  }
  
  public MultiRoleHolder(SampleBufferSource source)
  {
    variant = 21;
    this.second = source;
    // Fixed buffer of 768 samples.
    first = new short[768];
  }
  
  public MultiRoleHolder(CardView card)
  {
    variant = 8;
    this.second = card;
  }
    }
}
