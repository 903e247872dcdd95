package unnamed;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import com.huawei.hms.location.HwLocationResult;
import com.huawei.hms.location.LocationProviderCallback;
import com.huawei.hms.location.entity.activity.ActivityTransitionRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.activity.RiemannSoftArService;
import com.huawei.location.base.activity.callback.ARCallback;
import com.huawei.location.base.activity.callback.ATCallback;
import com.huawei.location.base.activity.constant.ActivityErrorCode;
import com.huawei.location.base.activity.entity.ClientInfo;
import com.huawei.location.lite.common.plug.ProductId;

/**
 * Library copy: the kinds and members of ValueHolder that serve only library internals that no
 * served library holds (Huawei HMS location and activity recognition, CameraX quirks, Glide header
 * reader and stream rewinder), moved here verbatim from ValueHolder. Not compiled
 * (excluded in pom.xml); ValueHolder keeps the app kinds.
 */
final class ValueHolderLibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    // ValueHolder also implemented Factory, FontLoader, NavigationListener, ValueProvider2, RefreshListener and ResultSink for these members.
    static final class ValueHolder {
    // From the constructor ValueHolder(int i): tags 1 and 28.
    ValueHolder(int i) {
        switch (i) {
            case 1:
                {
                    // Lazily creates the shared activity recognition holder
                    if (ResourceHub.singleton == null) {
                        synchronized (ResourceHub.lock) {
                            if (ResourceHub.singleton == null) {
                                // The service is stored in the hub before the hub is assigned, so
                                // the second check under the lock never hands out a hub without
                                // its service.
                                ResourceHub resourceHub = new ResourceHub();
                                resourceHub.value = RiemannSoftArService.getInstance();
                                ResourceHub.singleton = resourceHub;
                            }
                        }
                    }
                    this.value = ResourceHub.singleton;
                    // The class lock plus the flag register the screen on/off receiver once per
                    // process, however many tag-1 holders are built. The flag is set only after
                    // registerReceiver returns, so a throwing registration is retried next time.
                    synchronized (LocationUtil.class) {
                        AtomicBoolean screenRegistered = LocationUtil.screenRegistered;
                        if (screenRegistered.get()) {
                            HwLog.info("LocationUtil", "registerScreenStatusBroadcast is Register");
                        } else {
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("android.intent.action.SCREEN_OFF");
                            intentFilter.addAction("android.intent.action.SCREEN_ON");
                            Context context = AppContext.getContext();
                            ScreenReceiver screenReceiver = new ScreenReceiver();
                            screenReceiver.listener = null;
                            context.registerReceiver(screenReceiver, intentFilter);
                            screenRegistered.set(true);
                        }
                    }
                    return;
                }
            case 28:
                this.value = (ExtraCroppingQuirk) ComponentLocator.getInstance().findFirst(ExtraCroppingQuirk.class);
                return;
        }
    }

    public static ValueHolder getSingleton() {
        // Double-checked creation on the volatile field, using `lock` only as a monitor; the
        // instance is always built with tag 1.
        if (singleton == null) {
            synchronized (lock) {
                if (singleton == null) {
                    singleton = new ValueHolder(1);
                }
            }
        }
        return singleton;
    }

    @Override
    public void onLocationChanged(final HwLocationResult hwLocationResult){
        // Checks run in order: result code, then location, then permission. Either fine or coarse
        // permission is enough to dispatch.
        if(hwLocationResult == null || hwLocationResult.getCode()!=0){
            HwLog.warn("LocationInnerUtil", "checkLocationResult fail, hwLocationResult is invalid");
        } else if (hwLocationResult.getLocation()==null) {
            HwLog.warn("LocationInnerUtil", "checkLocationResult fail, location is null");
        }else if( !PermissionUtil.hasPermission(AppContext.getContext(), "android.permission.ACCESS_FINE_LOCATION")
                && !PermissionUtil.hasPermission(AppContext.getContext(), "android.permission.ACCESS_COARSE_LOCATION")){
            HwLog.info("HwLocationManager", "dispatchCallback fail, location permission is denied");
        }else{
            LocationRequestManager locationRequestManager = (LocationRequestManager) this.value;
            // ConcurrentHashMap iterators allow it.remove() while iterating, so invalid requests
            // can be dropped in the same pass without ConcurrentModificationException.
            Iterator it = ((ConcurrentHashMap) LoadingIndicator.getInstance().requests).entrySet().iterator();
            while (it.hasNext()) {
                LocationRequestWrapper next = (LocationRequestWrapper) ((Map.Entry) it.next()).getValue();
                if (next==null){
                    HwLog.info("HwLocationManager", "dispatchCallback fail, wrapLocationRequest is null");
                }else{
                    RequestLocationUpdatesRequest request = next.request;
                    if(next.fusedLocationCallback==null || TextUtils.isEmpty(request.getUuid()) || !RequestValidator.isValid(request)){
                        HwLog.info("HwLocationManager", "dispatchCallback fail, request is invalid");
                        it.remove();
                        // An invalid request is removed both from the shared map and from the
                        // manager, so it is not tried again.
                        locationRequestManager.removeRequest(next);
                    }else{
                        int priority = next.getPriority();
                        // Only these five priorities receive the result; requests with any other
                        // priority stay registered but are skipped.
                        if (priority==102 || priority==104 || priority==300 || priority==400 || priority==100) {
                            next.fusedLocationCallback.dispatch(hwLocationResult);
                        }
                    }
                }
            }
        }
    }

    public void loadProviders() {
        MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.value;
        LinkedHashMap<Integer, List<String>> linkedHashMap = (LinkedHashMap<Integer, List<String>>) multiRoleHolder.secondary;
        if (linkedHashMap.isEmpty()) {
            try {
                for (Field field : ProductId.class.getDeclaredFields()) {
                    ResourcePaths resourcePaths = (ResourcePaths) field.getAnnotation(ResourcePaths.class);
                    String name = field.getName();
                    // These are breaks, not continues: the first field that is not an Integer,
                    // lacks the annotation or has no paths ends the scan, and later fields are
                    // skipped. If nothing was added, the scan runs again on the next call.
                    if (!(field.get(name) instanceof Integer) || resourcePaths ==null) {
                        break;
                    }
                    String[] paths = resourcePaths.paths();
                    if (paths ==null || paths.length==0) {
                        break;
                    }
                    if (field.get(name) instanceof Integer) {
                        linkedHashMap.put((Integer) field.get(name), Arrays.asList(paths));
                    }
                }
            }catch (IllegalAccessException unused) {
                HwLog.warn("PluginServiceLoader", "parserProductId");
            }

        }
        ArrayList arrayList = new ArrayList();
        // Only the paths registered under product ID 102 are loaded here.
        List<String> list = linkedHashMap.get(102);
        if (list !=null && !list.isEmpty()) {
            for (String str : list) {
                LinkedHashMap<String, Object> map = (LinkedHashMap<String, Object>) multiRoleHolder.primary;
                ServiceProvider serviceProvider = (ServiceProvider) map.get(str);
                // A null cached for a class that failed to load looks the same as a missing entry,
                // so that class is looked up again on every call.
                if (serviceProvider ==null) {
                    serviceProvider = null;
                    Class<?> forName;
                    try {
                        forName = Class.forName(str);
                    } catch (ClassNotFoundException unused2) {
                        HwLog.warn("PluginServiceLoader", "Provider " + str + " not found");
                        forName = null;
                    }
                    // A class that is not a subtype is only logged here; Class.cast below then
                    // throws ClassCastException for it.
                    if (forName != null && !ServiceProvider.class.isAssignableFrom(forName)) {
                        HwLog.warn("PluginServiceLoader", "Provider " + str + " not a subtype");
                    }
                    if (forName !=null) {
                        try {
                            serviceProvider = (ServiceProvider) ServiceProvider.class.cast(forName.newInstance());
                        } catch (IllegalAccessException unused3) {
                            HwLog.warn("PluginServiceLoader", "Provider" + str + " IllegalAccessException ");
                        } catch (InstantiationException unused4) {
                            HwLog.warn("PluginServiceLoader", "Provider" + str + " InstantiationException ");
                        }
                    }
                    map.put(str, serviceProvider);
                }
                arrayList.add(serviceProvider);
            }
        }
        if (!arrayList.isEmpty()){
            Iterator it3 = arrayList.iterator();
            if (!it3.hasNext()){
                return;
            }
            throw Format2.createException(it3);
        }
    }

    public void requestActivityUpdates(long intervalMillis, com.huawei.location.activity.a callback, ClientInfo clientInfo) {
        HwLog.info("HwActivityRecognitionManager", "requestActivityUpdates begin.");
        ResourceHub resourceHub = (ResourceHub) this.value;
        // On a Huawei ROM below API level 17, the call is recorded with package name, transaction
        // ID and message, error 10301 is reported, and the service is never called. Other ROMs go
        // straight through.
        if (RomUtil.isHuaweiRom() && RomUtil.getRomApiLevel() < 17) {
            ArrayList list = new ArrayList();
            list.add(clientInfo.getPackageName());
            list.add(clientInfo.getTransactionID());
            list.add("ARService is not support");
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.fields = list;
            HwLog.record(errorRecord);
            ActivityErrorReporter.report(ActivityErrorCode.getErrorCodeMessage(10301));
            return;
        }
        ((RiemannSoftArService) resourceHub.value).requestActivityUpdates(intervalMillis, callback, clientInfo);
    }

    public void requestActivityTransitionUpdates(ActivityTransitionRequest request, com.huawei.location.activity.a callback, ClientInfo clientInfo) {
        ResourceHub resourceHub = (ResourceHub) this.value;
        if (RomUtil.isHuaweiRom() && RomUtil.getRomApiLevel() < 17) {
            ArrayList list = new ArrayList();
            list.add(clientInfo.getPackageName());
            list.add(clientInfo.getTransactionID());
            list.add("ARService is not support");
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.fields = list;
            HwLog.record(errorRecord);
            ActivityErrorReporter.report(ActivityErrorCode.getErrorCodeMessage(10301));
            return;
        }
        ((RiemannSoftArService) resourceHub.value).requestActivityTransitionUpdates(request, callback, clientInfo);
    }

    public void removeActivityUpdates(ARCallback callback, ClientInfo clientInfo) {
        HwLog.info("HwActivityRecognitionManager", "removeActivityUpdates begin.");
        ResourceHub resourceHub = (ResourceHub) this.value;
        if (RomUtil.isHuaweiRom() && RomUtil.getRomApiLevel() < 17) {
            ArrayList list = new ArrayList();
            list.add(clientInfo.getPackageName());
            list.add(clientInfo.getTransactionID());
            list.add("ARService is not support");
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.fields = list;
            HwLog.record(errorRecord);
            ActivityErrorReporter.report(ActivityErrorCode.getErrorCodeMessage(10301));
            return;
        }
        ((RiemannSoftArService) resourceHub.value).removeActivityUpdates(callback, clientInfo);
    }

    public void removeActivityTransitionUpdates(ATCallback callback, ClientInfo clientInfo) {
        ResourceHub resourceHub = (ResourceHub) this.value;
        if (RomUtil.isHuaweiRom() && RomUtil.getRomApiLevel() < 17) {
            ArrayList list = new ArrayList();
            list.add(clientInfo.getPackageName());
            list.add(clientInfo.getTransactionID());
            list.add("ARService is not support");
            ErrorRecord errorRecord = new ErrorRecord();
            errorRecord.fields = list;
            HwLog.record(errorRecord);
            ActivityErrorReporter.report(ActivityErrorCode.getErrorCodeMessage(10301));
            return;
        }
        ((RiemannSoftArService) resourceHub.value).removeActivityTransitionUpdates(callback, clientInfo);
    }


        // Glide's byte-buffer header reader and input-stream rewinder (no app caller builds these).
    @Override
    public int readInt() throws EndOfDataException {
        // Shift binds tighter than & and |, so this is (0xFFFF & (first << 8)) | second. It reads
        // two bytes big-endian as an unsigned 16-bit value; for example 0x12 then 0x34 give 0x1234
        // = 4660. The left call runs first, so the first byte is the high one. With only one byte
        // left, that byte is consumed before the exception is thrown.
        return (int)(0xFFFF & this.readUnsignedByte() << 8 | this.readUnsignedByte());
    }

    @Override
    public short readUnsignedByte() throws EndOfDataException {
        final ByteBuffer byteBuffer = (ByteBuffer)this.value;
        // Throws on an empty buffer instead of returning a sentinel; the 0xFF mask maps signed
        // bytes to 0..255, so byte -1 becomes 255.
        if (byteBuffer.remaining() < 1) {
            throw new EndOfDataException();
        }
        return (short)(byteBuffer.get() & 0xFF);
    }

    @Override
    public int readBytes(int i, byte[] array) {
        final ByteBuffer byteBuffer = (ByteBuffer)this.value;
        // The count is clamped to the remaining bytes, and bytes are always copied to the start of
        // array. Returns -1 when nothing is left, and also when i is 0.
        i = Math.min(i, byteBuffer.remaining());
        if (i == 0) {
            return -1;
        }
        byteBuffer.get(array, 0, i);
        return i;
    }

    @Override
    public long skip(final long n) {
        final ByteBuffer byteBuffer = (ByteBuffer)this.value;
        // The count is clamped to what remains, so skipping past the end stops at the limit and
        // returns the shorter count; with 10 remaining and n = 50, 10 is returned.
        final int min = (int) Math.min(byteBuffer.remaining(), n);
        ((Buffer)byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    @Override
    public Object reset() {
        final MarkableStream markableStream = (MarkableStream)this.value;
        markableStream.reset();
        return markableStream;
    }

    public ValueHolder (InputStream inputStream, BufferPool arrayPool) {
        MarkableStream data;
        data = new MarkableStream(inputStream, arrayPool);
        this.value = data;
        // Marks the start with a read limit of 5,242,880 bytes (5 × 1024 × 1024) so that reset()
        // has a position to return to.
        data.mark(5242880);
    }

    public ValueHolder(ByteBuffer byteBuffer) {
        this.value = byteBuffer;
        // The order is set on the passed buffer itself, so it also applies to anyone else holding
        // that buffer. readInt assembles its bytes by hand and does not depend on it.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }


    @Override
    public void onDetachedNoop(MenuBuilder menuHost) {

    }

    @Override
    public Object getValue2(){
        final ComponentRuntime componentRuntime = (ComponentRuntime)this.value;
        return new ComponentSnapshot(componentRuntime.components, componentRuntime.instances, componentRuntime.providers, componentRuntime.seenDispatchers, componentRuntime.executorHolder, componentRuntime.initResult, componentRuntime.componentFactory);
    }

    @Override
    public TaskHandle load(final AssetManager assetManager, final String s) {
        return new AssetDataFetcher(assetManager, s, 0);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuBuilder menuHost, final MenuItem menuItem) {
        final NavigationSelector e = ((BottomNavigationView)this.value).e;
        // Returns false when no selector is set.
        return e != null && !e.selectItem(menuItem);
    }

    public void processParams(final Object[] list) {
        ParamProcessor paramProcessor = (ParamProcessor)this.value;
        // Strings become task kind 28 and byte arrays kind 29; null and other element types are
        // ignored.
        for (final Object o : list) {
            if (o instanceof String) {
                final ParamQueue queue = paramProcessor.queue;
                final String s = (String)o;
                queue.getClass();
                BackgroundExecutor2.runNowOrSubmit(new ResumeTask(28, queue, s, false));
            }
            else if (o instanceof byte[]) {
                final ParamQueue queue2 = paramProcessor.queue;
                final byte[] array = (byte[])o;
                queue2.getClass();
                BackgroundExecutor2.runNowOrSubmit(new ResumeTask(29, queue2, array, false));
            }
        }
        // busy is cleared before the check, so the first pending item is processed now; the rest
        // wait for later calls.
        paramProcessor.busy = false;
        ArrayList<ParamItem> pending2 = paramProcessor.pending;
        if (!pending2.isEmpty()) {
            if (!paramProcessor.busy) {
                paramProcessor.process(pending2.remove(0));
            }
        }
    }

    public byte[] generateSeed() {
        final SecureRandom secureRandom = (SecureRandom)((ClickListener)this.value).random;
        byte[] array;
        // A DeterministicRandom is read with nextBytes so its own sequence is used; any other
        // SecureRandom supplies 48 bytes from generateSeed.
        if (!(secureRandom instanceof DeterministicRandom)) {
            array = secureRandom.generateSeed(48);
        } else {
            array = new byte[48];
            secureRandom.nextBytes(array);
        }
        return array;
    }

    @Override
    public void refreshContent() {
        ((MarkableStream) this.value).refresh();
    }

    @Override
    public DataLoader build(LoaderRegistry registry) {
        return new AssetPathLoader((AssetManager) this.value, 0, this);
    }
    }
}
