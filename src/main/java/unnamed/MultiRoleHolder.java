package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.account.AccountRegionFragment;
import app.cart.dialog.ActionCallback;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.obnerix.android.AuthActivity;
import com.obnerix.android.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class plays several unrelated roles chosen by variant. The fields first and second are cast
 * differently in each role, so call a method only on an instance built by the constructor for that
 * role.
 */
public final class MultiRoleHolder
  implements FileResourceEncoder, GiftRequestHandler, ConfirmationCallback, ResultCallback, QueryTextListener, PendingActionRegistry, ActionCallback
{
  /**
   * Pair running from (0, 0) to (1, 1), built with variant 1.
   */
  public static final MultiRoleHolder UNIT_RANGE;
  public static final Status CONNECTION_LOST;
  // Selects which role this instance plays; first and second hold the role's state.
  public final int variant;
  public Object first;
  public Object second;
  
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
   * Does nothing when the order has no gift offer. Throws NullPointerException for a null
   * listener.
   */
  @Override
  public void requestGift(GiftSelectionListener listener)
  {
    listener.getClass();
    GiftOffer offer = ((OrderSummary) first).giftOffer;
    if (offer == null) {
      return;
    }
    FragmentRef host = ((OrderSummaryBinder) this.second).host;
    Integer giftId = offer.giftId;
    String giftCode = offer.giftCode;
    String title = offer.title;
    ArrayList options = offer.options;
    String description = offer.description;
    String subtitle = offer.subtitle;
    String footnote = offer.footnote;
    String conditions = offer.conditions;
    CheckoutFragment fragment = (CheckoutFragment) host.fragment;
    // A non-blank code other than the literal text "null", together with a gift id, means the gift
    // is already fixed, so only a confirmation is shown.
    if (giftCode != null && !StringExt.isBlank(giftCode) && !giftCode.equals("null") && giftId != null)
    {
      Integer selectedGiftId = GiftState.selectedGiftId;
      GiftConfirmation.prepare(giftId, listener, description, conditions, true);
      GiftConfirmation.show(fragment.hostActivity().screenManager());
      return;
    }
    ModalDialog dialog = new GiftChooserDialog(fragment.selectionHandler);
    // The chooser is configured through static fields shared by every chooser, so they must be set
    // before display.
    GiftChooserDialog.title = title;
    GiftChooserDialog.listener = listener;
    GiftChooserDialog.options = options;
    GiftChooserDialog.description = description;
    GiftChooserDialog.subtitle = subtitle;
    GiftChooserDialog.footnote = footnote;
    GiftChooserDialog.conditions = conditions;
    dialog.display(fragment.hostActivity().screenManager(), "Choose Gift");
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
   * Variant 16 saves the chosen city and then continues either to the main screen or to login.
   * Variant 19 binds the pending item. Any other variant hands the city to the picker. A missing
   * "id", "regionId" or "name" surfaces as an unchecked JSONException.
   */
  @Override
  public void onConfirm()
  {
    try
    {
      switch (this.variant)
      {
      case 16:
        {
          JSONObject city = (JSONObject) this.first;
          int regionId = city.getInt("regionId");
          CitySelectFragment fragment = (CitySelectFragment) this.second;
          UserPrefs.saveRegionId(regionId, fragment.hostActivity());
          UserPrefs.saveCityId(city.getInt("id"), fragment.hostActivity());
          UserPrefs.saveCityName(city.get("name").toString(), fragment.hostActivity());
          boolean authSkipped = CitySession.authSkipped;
          CitySession.cityId = Integer.parseInt(city.get("id").toString());
          CitySession.regionId = Integer.parseInt(city.get("regionId").toString());
          CitySession.cityName = city.get("name").toString();
          // Only the exact stored string "true" skips login. An absent preference leads to
          // AuthActivity.
          if (Intrinsics.areEqual(PrefsFactory.defaults(fragment.hostContext()).getString("skipAuth", null), "true"))
          {
            CitySession.authSkipped = true;
            DrugstoreSearchFragment.searchQuery = "";
            DrugstoresMainFragment.selectedTab = 0;
            FragmentManager manager = fragment.screenManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setTransition(4097);
            transaction.replace(R.id.content_wrapper, new DrugstoresMainFragment(), null);
            transaction.addToBackStack("DrugstoresMainFragment");
            transaction.commit();
          }
          else
          {
            LoginFlow.codeRequested = false;
            LoginFlow.codeVerified = false;
            Intent intent = new Intent(fragment.hostContext(), AuthActivity.class);
            ActivityLauncher launcher = fragment.authActivityLauncher;
            // The launcher must be set up before a confirmation arrives.
            if (launcher == null)
            {
              Intrinsics.throwUninitializedPropertyAccessException("authActivityLauncher");
              throw null;
            }
            launcher.launch(intent);
          }
          return;
        }
      case 19:
        {
          PendingItem item = ((ItemScreen) this.first).pendingItem;
          if (item != null) {
            ((ServiceBinding) ((ValueBox) this.second).value).bind(item);
          }
          return;
        }
      default:
        {
          JSONObject city = (JSONObject) this.second;
          CityPickerFragment picker = (CityPickerFragment) this.first;
          // A picker that is no longer attached is ignored, and the JSON is not read at all in
          // that case.
          if (picker.isAttached())
          {
            int cityId = city.getInt("id");
            int regionId = city.getInt("regionId");
            String name = city.getString("name");
            picker.onCityChosen(cityId, regionId, name);
          }
          return;
        }
      }
    }
    catch (JSONException e)
    {
      throw rethrowUnchecked(e);
    }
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
  
  /**
   * Toast duration 1 is Toast.LENGTH_LONG. Variant 16 also opens the account region screen, while
   * other variants only show the toast, and only when attached.
   */
  @Override
  public void onDecline()
  {
    switch (variant)
    {
    case 16:
      {
        BaseScreen screen = (CitySelectFragment) this.second;
        Toast.makeText(screen.hostContext(),
            "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0433\u043e\u0440\u043e\u0434 \u0438\u0437 \u0441\u043f\u0438\u0441\u043a\u0430",
            1).show();
        AccountRegionFragment.openedFromAccount = false;
        FragmentManager manager = screen.screenManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setTransition(4097);
        transaction.replace(R.id.content_wrapper, new AccountRegionFragment(), null);
        transaction.addToBackStack("AccountRegionFragment");
        transaction.commit();
        return;
      }
    default:
      {
        BaseScreen screen = (CityPickerFragment) this.first;
        if (screen.isAttached()) {
          Toast.makeText(screen.hostContext(),
              "\u0412\u043e\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435\u0441\u044c \u043f\u043e\u0438\u0441\u043a\u043e\u043c \u0438\u043b\u0438 \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0433\u043e\u0440\u043e\u0434 \u0438\u0437 \u0441\u043f\u0438\u0441\u043a\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b\u0445",
              1).show();
        }
        return;
      }
    }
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
  public boolean onQueryTextChange(String query)
  {
    // Throws NullPointerException for a null query. The adapter filters only when its list type is
    // "brendy", but true is returned either way.
    query.getClass();
    BrandListFragment fragment = (BrandListFragment) this.first;
    BrandAdapter adapter = fragment.adapter;
    if (((String) adapter.listType).equals("brendy"))
    {
      ((ValueBox) this.second).value = query;
      String trimmed = StringExt.trim(query).toString();
      // Matching uses the trimmed query lowercased with Locale.ROOT, so results do not depend on
      // the device locale. A blank query shows a copy of every item.
      String needle = trimmed.toLowerCase(Locale.ROOT);
      ArrayList filtered;
      if (needle.length() == 0)
      {
        filtered = new ArrayList<>((ArrayList) adapter.allItems);
      }
      else
      {
        ArrayList allItems = (ArrayList) adapter.allItems;
        ArrayList matches = new ArrayList<>();
        int size = allItems.size();
        int i = 0;
        while (i < size)
        {
          Object o = allItems.get(i);
          i++;
          String name = ((BrandItem) o).name;
          // Items with no name are treated as empty, so they appear only when the query is blank.
          if (name == null) {
            name = "";
          }
          String lowered = name.toLowerCase(Locale.ROOT);
          if (StringExt.contains(lowered, needle, false)) {
            matches.add(o);
          }
        }
        filtered = new ArrayList<>(matches);
      }
      adapter.visibleItems = filtered;
      adapter.refresh();
      fragment.onListFiltered();
    }
    return true;
  }
  
  @Override
  public boolean onQueryTextSubmit(String query)
  {
    return false;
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
  
  public MultiRoleHolder(int variant, boolean unused)
  {
    this.variant = variant;
  }
  
  public MultiRoleHolder(Object first, int variant, Object second)
  {
    this.variant = variant;
    this.first = first;
    this.second = second;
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
  
  public MultiRoleHolder(LinearLayoutCompat layout, Button button, EditText editText)
  {
    variant = 17;
    this.first = button;
    this.second = editText;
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
  
  public MultiRoleHolder(ArrayList colors, ArrayList positions)
  {
    variant = 18;
    // The size comes from colors. Extra positions are ignored, while fewer positions or null
    // elements throw.
    int size = colors.size();
    first = new int[size];
    second = new float[size];
    for (int i = 0; i < size; i++)
    {
      ((int[]) first)[i] = (Integer) colors.get(i);
      ((float[]) second)[i] = (Float) positions.get(i);
    }
  }
  
  public MultiRoleHolder(int startColor, int endColor)
  {
    variant = 18;
    first = new int[]{startColor, endColor};
    // The two colors sit at positions 0 and 1.
    second = new float[]{0.0F, 1.0F};
  }
  
  public MultiRoleHolder(int startColor, int centerColor, int endColor)
  {
    variant = 18;
    first = new int[]{startColor, centerColor, endColor};
    // The center color sits at 0.5.
    second = new float[]{0.0F, 0.5F, 1.0F};
  }
  
  public MultiRoleHolder(CardView card)
  {
    variant = 8;
    this.second = card;
  }
  
  /**
   * Takes second before first, the reverse of the three-argument constructor.
   */
  public MultiRoleHolder(int variant, Object second, Object first, boolean unused)
  {
    this.variant = variant;
    this.second = second;
    this.first = first;
  }
  
  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // Never returns. The declared return type lets callers write throw rethrowUnchecked(e).
    throw (T) thrown;
  }
}
