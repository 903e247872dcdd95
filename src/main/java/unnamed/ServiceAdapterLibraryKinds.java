package unnamed;

import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.location.LocationRequest;

/**
 * Library copy: the kinds and members of ServiceAdapter that serve only library internals that no
 * served library holds (Huawei HMS native network location provider and GRS URL lookup), moved here verbatim from ServiceAdapter. Not compiled
 * (excluded in pom.xml); ServiceAdapter keeps the app kinds.
 */
final class ServiceAdapterLibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    static final class ServiceAdapter implements ChildViewAccessor, Factory, ResultObserver, Transformer2,
        BrandClickListener, MenuCallback, ListHost, StringProvider, KeyedValue, ClientState, ConnectionCallbacks2,
        Metadata, ListenerNotifier, ValueSupplier, ValueProvider3, Finishable, Sequence {
    public void requestLocationByNative(NativeLocationListener locationListener, LocationRequest locationRequest,
            String str, long j, float f) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        LocationLogger.info("NativeNetworkProvider", "requestLocationByNative begin: " + locationRequest.toString());
        // The platform request is built by reflection. Each setter returns the request, and that
        // result is passed as the receiver of the next call.
        Class<?> requestClass = Class.forName("android.location.LocationRequest");
        Object obj3 = requestClass.newInstance();
        Method createMethod = requestClass.getMethod("createFromDeprecatedProvider",
                new Class[]{String.class, Long.TYPE, Float.TYPE, Boolean.TYPE});
        Method fastestIntervalMethod = requestClass.getMethod("setFastestInterval", new Class[]{Long.TYPE});
        Method expireAtMethod = requestClass.getMethod("setExpireAt", new Class[]{Long.TYPE});
        Method numUpdatesMethod = requestClass.getMethod("setNumUpdates", new Class[]{Integer.TYPE});
        Object invoke = createMethod.invoke(obj3, str, Long.valueOf(j), Float.valueOf(f), Boolean.FALSE);
        Object invoke2 = expireAtMethod.invoke(invoke, Long.valueOf(locationRequest.getExpirationTime()));
        Object invoke3 = numUpdatesMethod.invoke(invoke2, Integer.valueOf(locationRequest.getNumUpdates()));
        Object invoke4 = fastestIntervalMethod.invoke(invoke3, Long.valueOf(locationRequest.getFastestInterval()));
        Object invoke5 = requestClass.getMethod("setProvider", new Class[]{String.class}).invoke(invoke4, str);
        Object invoke6 = requestClass.getMethod("setQuality", new Class[]{Integer.TYPE})
                .invoke(invoke5, Integer.valueOf(locationRequest.getPriority()));
        Method request = LocationManager.class.getMethod("requestLocationUpdates",
                new Class[]{requestClass, LocationListener.class, Looper.class});
        LocationManager manager = (LocationManager) target;
        // Updates are delivered on the main looper.
        request.invoke(manager, new Object[]{invoke6, locationListener, Looper.getMainLooper()});
    }

    public String getGrsUrl(String str) {
        Object[] args = new Object[1];
        String url = ((GrsClient) target).synGetGrsUrl("com.huawei.tsms", str);
        args[0] = url;
        // The resolved address is logged before it is returned.
        UcsLogger.log("InnerGrsUrlImpl", "synGetGrsUrl : {0}", args);
        return url;
    }

    public void requestLocationByApi(String str, long j, float f, NativeLocationListener locationListener) {
        LocationLogger.info("NativeNetworkProvider",
                "requestLocationByAPI: provider: " + str + ", minTime: " + j + ", minDistance: " + f);
        String message = "deratedRequest other exception";
        // Failures are logged, never thrown. Exceptions other than the two named ones keep the
        // generic message.
        try {
            ((LocationManager) target).requestLocationUpdates(str, j, f, locationListener, Looper.getMainLooper());
            return;
        } catch (SecurityException e) {
            message = "deratedRequest SecurityException";
        } catch (IllegalArgumentException e2) {
            message = "deratedRequest IllegalArgumentException";
        } catch (Exception e3) {
        }
        LocationLogger.error("LocationManagerAdapter", message);
    }


    /**
     * Copies the value under {@code str} into {@code mainConfig}; nested objects are merged key by key into the
     * object already stored under the same name.
     */
    public static void flattenInto(String str, Object o, JSONObject mainConfig)
            throws JSONException {
        // Null arguments are ignored rather than reported.
        if (str == null || o == null || mainConfig == null) {
            return;
        }
        if (o instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) o;
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // getJSONObject throws JSONException when str is missing or is not an object.
                // Nested values can therefore only merge into an object that already exists under
                // the same name.
                flattenInto(key, jsonObject.get(key), mainConfig.getJSONObject(str));
            }
        } else {
            // Non-object values, arrays included, replace whatever is stored under str.
            mainConfig.put(str, o);
        }
    }

    /**
     * @param path slash separated path into the config
     * @return value at the path; or defaultValue if the path ends with "/" or cannot be read
     */
    @Override
    public String getString(String path, String defaultValue) {
        // Trailing empty segments are dropped by split, so a path like "/client/" would otherwise
        // read "client" itself.
        if (path.endsWith("/")) {
            return defaultValue;
        }
        String[] keys = path.split("/");
        try {
            JSONObject obj = (JSONObject) target;
            // Paths are expected to start with "/". keys[0] is the empty segment before that slash
            // and is skipped. For example, "/client/app_id" gives ["", "client", "app_id"]:
            // "client" is walked and app_id is returned. A path with a single segment never enters
            // the loop and yields defaultValue.
            int i = 1;
            while (i < keys.length) {
                if (i == keys.length - 1) {
                    return obj.get(keys[i]).toString();
                } else {
                    obj = obj.getJSONObject(keys[i]);
                }
                i++;
            }
        } catch (JSONException e) {
            // A missing key or a non-object step ends up here and falls through to defaultValue.
            Log.w("InputStreamReader", "JSONException when reading 'path': " + path);
        }
        return defaultValue;
    }

    /**
     * Reads a config file. Will create an empty config if jsonCfgStream is null.
     *
     * @param jsonCfgStream input stream we need to read from
     */
    public ServiceAdapter(InputStream jsonCfgStream, String packageName) {
        this.kind = 10;
        JSONObject rawJSONConfig = null;
        try {
            JSONObject readJSONConfig;
            if (jsonCfgStream != null) {

                try {
                    readJSONConfig = new JSONObject(StreamUtils.readString(jsonCfgStream));
                } catch (IOException e) {
                    Log.e("InputStreamReader", "IOException when reading the 'Config' from InputStream.");
                    readJSONConfig = new JSONObject();
                } catch (JSONException e) {
                    readJSONConfig = new JSONObject();
                    Log.e("InputStreamReader", "JSONException when reading the 'Config' from InputStream.");
                }
            } else {
                readJSONConfig = new JSONObject();
            }
            rawJSONConfig = readJSONConfig;
            // target must be set before the lookup below, because getString reads the version from
            // it.
            this.target = rawJSONConfig;
            // With no "appInfos" array, the JSONException is caught below and target stays the raw
            // config.
            JSONArray appInfos = rawJSONConfig.getJSONArray("appInfos");
            JSONObject trueConfig = null;
            for (int i = 0; i < appInfos.length(); i++) {
                JSONObject appInfo = appInfos.getJSONObject(i);
                if (appInfo.getString("package_name").equals(packageName)) {
                    trueConfig = appInfo;
                    // The first entry whose package_name matches wins.
                    break;
                }
            }
            if (trueConfig != null) {
                String configVersion = getString("/configuration_version", "");
                // An unparseable or missing version stays 0.0, so no app info is merged.
                BigDecimal confNumber = new BigDecimal("0.0");
                try {
                    confNumber = BigDecimal.valueOf(Double.parseDouble(configVersion));
                } catch (NumberFormatException e) {
                    Log.d("InputStreamReader", "configuration_version to double error");
                }
                // compareTo ignores scale, so "2", "2.0" and "2.00" all match here. Versions below
                // 2.0 or strictly between 2.0 and 3.0 (for example 2.5) merge nothing.
                if (confNumber.compareTo(new BigDecimal("2.0")) == 0) {
                    // Requires an existing "client" object; otherwise the outer catch stops the
                    // merge.
                    rawJSONConfig.getJSONObject("client").put("app_id", trueConfig.getString("app_id"));
                } else if (confNumber.compareTo(new BigDecimal("3.0")) >= 0) {
                    // merge every key of the matching app info except package_name
                    Iterator<String> iterator = trueConfig.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (!"package_name".equals(key)) {
                            flattenInto(key, trueConfig.get(key), rawJSONConfig);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.d("InputStreamReader", "JSONException when reading the 'appInfos' from InputStream.");
        }
    }

    public ServiceAdapter(AvailabilityDispatcher dispatcher, LocationAvailability availability) {
        this.kind = 15;
        this.target = availability;
    }

    public ServiceAdapter(ResultObserver observer, ObserverSource source) {
        this.kind = 3;
        this.target = observer;
    }

    /**
     * Eight bytes hold exactly one long for updateDigest.
     */
    public ServiceAdapter() {
        this.kind = 7;
        this.target = ByteBuffer.allocate(8);
    }

    @Override
    public void clearListeners() {
        // Every client is disconnected before the settings are reset to the empty set.
        ClientStateManager clientStateManager = (ClientStateManager) target;
        for (ClientBase client : (Collection<ClientBase>) clientStateManager.clients.values()) {
            ((ApiClient2) client).disconnect();
        }
        clientStateManager.registry.settings = Collections.EMPTY_SET;
    }

    @Override
    public void startConnecting() {
        ClientStateManager clientStateManager = (ClientStateManager) target;
        Lock lock = clientStateManager.lock;
        lock.lock();
        try {
            // The state is swapped and waiters are signalled while the lock is held, so a woken
            // thread sees the new ConnectingState.
            clientStateManager.state = new ConnectingState(clientStateManager, clientStateManager.clientSettings,
                    clientStateManager.apiOptions, clientStateManager.availability, clientStateManager.builder, lock,
                    clientStateManager.context);
            clientStateManager.state.clearListeners();
            clientStateManager.condition.signalAll();
        } finally {
            clientStateManager.lock.unlock();
        }
    }

    @Override
    public void accept(Object obj2, Object obj3) {
        try {
            TaskSource taskSource = (TaskSource) obj3;
            switch (this.kind) {
                case 14:
                    SmsRetrieverService service = (SmsRetrieverService) ((SmsRetrieverApiClient) obj2).getService();
                    SmsResultCallback callback = new SmsResultCallback((ConfigSource) target, taskSource);

                    Parcel _data = Parcel.obtain();
                    _data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
                    _data.writeString(null);
                    int flags = ParcelHelper.flags;
                    _data.writeStrongBinder(callback);
                    Parcel _reply = Parcel.obtain();
                    try {
                        service.remote.transact(2, _data, _reply, 0);
                        // readException rethrows any exception the remote side reported. Both
                        // parcels are recycled in every path.
                        _reply.readException();
                    } finally {
                        _data.recycle();
                        _reply.recycle();
                    }

                    break;
                default:
                    Api2 api = (Api2) target;

                    BinderSession binderSession =
                            (PhenotypeServiceProxy) ((PhenotypeServiceClient) obj2).getService();
                    PhenotypeCallback callback2 = new PhenotypeCallback(api, taskSource);

                    Parcel _data2 = binderSession.obtainData();
                    ParcelWriter.writeCallback(_data2, callback2);
                    // Transaction code 27 on the phenotype binder, carrying only the callback.
                    binderSession.send(_data2, 27);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the binder calls leave this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public AccountPendingResult checkConnected(AccountPendingResult accountPendingResult) {
        // Always throws, whatever the argument.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.a) target).F(index);
    }

    @Override
    public int getChildCount() {
        return ((androidx.recyclerview.widget.a) target).getPaddingTop();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public String getKey() {
        // The path is appended directly to the "CDN" address without a separator.
        return getGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws";
    }

    @Override
    public void onError(Throwable runtimeException) {
        try {
            Throwable throwableB = runtimeException;

            // A TimeoutException is passed on as a ConnectionTimeoutException; every other error
            // is forwarded unchanged.
            if (throwableB instanceof TimeoutException) {
                throwableB = new ConnectionTimeoutException("Connect to RuStore timeout exception");
            }
            runtimeException = throwableB;
        } catch (Throwable throwable) {
            runtimeException = new CompositeError(1, ThrowableInfo.from(throwable),
                    new Throwable[]{runtimeException}[0]);
        }
        ((ResultObserver) this.target).onError(runtimeException);
    }

    @Override
    public boolean onMenuItemClicked(MenuModel view, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onConnected(Bundle bundle) {
        DualConnectionState connectionState = (DualConnectionState) target;
        Lock lock = connectionState.lock;
        lock.lock();
        try {
            // Result and refresh happen under one lock so no other callback interleaves between
            // them.
            connectionState.result = ConnectionOutcome.SUCCESS;
            connectionState.refresh();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void notifyLocationAvailability(Object locationCallback) {
        ((LocationCallbackHandler) locationCallback).onLocationAvailability((LocationAvailability) target);
    }

    @Override
    public String getLabel() {
        return getGrsUrl("HA");
    }

    @Override
    public void onMenuClosed(MenuModel view) {
        Toolbar toolbar = (Toolbar) target;
        OverflowPresenter presenter = toolbar.a.t;
        // Menu providers are refreshed only while the overflow menu is not showing.
        if (presenter == null || !presenter.isShowingOverflow()) {
            for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.G.c) {
                entry.host.refreshMenu();
            }
        }
        ConfigurableDispatcher dispatcher = toolbar.c1;
        if (dispatcher != null) {
            dispatcher.onMenuClosed(view);
        }
    }

    @Override
    public void onPageChanged(int index) {
    }

    @Override
    public int getPosition(View view) {
        // Position of the view's decorated top minus its top margin.
        ViewGroup.MarginLayoutParams layoutParams = (CustomLayoutParams) view.getLayoutParams();
        int n = androidx.recyclerview.widget.a.P(view);
        int topMargin = layoutParams.topMargin;
        return n - topMargin;
    }

    @Override
    public void onResult(ConnectionOutcome connectionResult, ClientApi clientApi, boolean requestError) {
    }

    public void reportEvent(String str, int i, String str2, String str3) {
        // A null event name or a null last argument is sent as "".
        String safeStr = str != null ? str : "";
        EventReporter reporter = ((AnalyticsClient) target).reporter;
        String finalSafeStr = safeStr;
        String finalStr = str3 == null ? "" : str3;
        // The reporter is initialized before the first event is logged.
        AnalyticsClient.ensureInitialized(reporter);
        reporter.logEvent(finalSafeStr, str2, finalStr, i, 0L);
    }

    @Override
    public void reportDropped(String str, String str2) {
        // Reports a single dropped parameter.
        reportEvent(str, 1, "param_dropped_count", str2);
    }

    @Override
    public boolean encodeToFile(Object inputStream, File file, ScoreInput options) {
        InputStream inputStream2 = (InputStream) inputStream;
        BufferPool pool = (BufferPool) target;
        // A 64 KiB buffer is borrowed from the pool and returned on every path, including rethrown
        // errors.
        byte[] array = (byte[]) pool.get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream2.read(array);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(array, 0, read);
                }
                // An IOException from close is caught below, so a failed final write also returns
                // false.
                outputStream.close();
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
                pool.put(array);
                return true;
            } catch (IOException e2) {
                // 3 is Log.DEBUG; the failure is logged only when debug logging is enabled.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e2);
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e3) {
                    }
                }
                pool.put(array);
                return false;
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e4) {
                }
            }
            pool.put(array);
            // Errors other than IOException are rethrown after the stream is closed and the buffer
            // returned.
            throw th;
        }
    }

    @Override
    public ResourceLoader build(ChatMainBinding chatMainBinding) {
        return new ResourceIdLoader((Resources) target, UriLoaderFactory.INSTANCE);
    }

    @Override
    public int getParentEnd() {
        androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) target;
        int height = layoutManager.o;
        int paddingBottom = layoutManager.getPaddingBottom();
        // Bottom edge of the usable area: the layout height minus the bottom padding.
        return height - paddingBottom;
    }

    @Override
    public int indexOfChild(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (CustomLayoutParams) view.getLayoutParams();
        int bottom = androidx.recyclerview.widget.a.J(view);
        int i = layoutParams.bottomMargin;
        // Position of the view's decorated bottom plus its bottom margin.
        return bottom + i;
    }

    @Override
    public void forwardError(CancelHandle error) {
        ((ResultObserver) target).forwardError(error);
    }

    @Override
    public void onSaveState(Bundle bundle) {
    }

    @Override
    public Object get() {
        TimeoutScheduler scheduler = (TimeoutScheduler) ((Sequence) this.target).get();
        NoOpAction action = NoOpAction.INSTANCE;
        TimeoutTask task = new TimeoutTask(action);
        // Schedules a no-op task to run after 10000 ms (10 s). The returned pair lets the caller
        // reach both the task and its future.
        ScheduledFuture future = scheduler.executor.schedule(task, 10000L, TimeUnit.MILLISECONDS);
        return new ScheduledTimeout(task, future);
    }

    @Override
    public String getLabel2() {
        // Unlike getKey, this path begins with its own "/".
        return getGrsUrl("ROOT") + "/tsms/v2/credentials";
    }

    @Override
    public Object provide() {
        return ((AppComponent) target).value;
    }

    @Override
    public Object recoverTask(Task2 task) {
        ProductImageGalleryBinding binding = (ProductImageGalleryBinding) target;
        // Successful or cancelled tasks, and failures that are not ApiException2, are returned
        // unchanged.
        if (!task.isSuccessful() && !((Task) task).canceled) {
            Exception e = task.getException();
            if (e instanceof ApiException2) {
                int i = ((ApiException2) e).status.statusCode;
                // These status codes retry through the delegate on its executor and return the
                // delegate's task instead.
                if (i == 43001 || i == 43002 || i == 43003 || i == 17) {
                    // fall back to the delegate on its executor
                    ChatMainBinding fallback = (ChatMainBinding) binding.delegate;
                    TaskSource source = new TaskSource();
                    ((ExecutorService) fallback.executor).execute(new DispatchRunnable(fallback, 23, source));
                    return source.task;
                }
                if (i == 43000) {
                    // Statuses 43000 and 15 become failed tasks with a readable message; any other
                    // status returns the original task.
                    return TaskResults.failed(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (i == 15) {
                    return TaskResults.failed(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return task;
    }

    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);

        // The eight-byte buffer is shared, so writes to it are serialized. position(0) is needed
        // because putLong advances the position, and a second call without the reset would
        // overflow. The digest receives bArr followed by the long in big-endian order.
        synchronized ((ByteBuffer) target) {
            ((ByteBuffer) target).position(0);
            messageDigest.update(((ByteBuffer) target).putLong(l.longValue()).array());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((ResultObserver) target).onSuccess(obj);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        DualConnectionState connectionState = (DualConnectionState) target;
        Lock lock = connectionState.lock;
        lock.lock();
        try {
            // Suspensions alternate. The first one is forwarded to callbacks; the next one clears
            // the flag, tells the owner, and drops both stored results.
            if (!connectionState.suspended) {
                connectionState.suspended = true;
                connectionState.callbacks.onConnectionSuspended(cause);
            } else {
                connectionState.suspended = false;
                connectionState.owner.onSuspended(cause);
                connectionState.result = null;
                connectionState.secondaryResult = null;
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionOutcome connectionResult) {
        DualConnectionState connectionState = (DualConnectionState) target;
        Lock lock = connectionState.lock;
        lock.lock();
        try {
            // The failure is stored and the state is refreshed under the lock, just as onConnected
            // does.
            connectionState.result = connectionResult;
            connectionState.refresh();
        } finally {
            lock.unlock();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    }
}
