package unnamed;


/**
 * Library copy: the kinds and members of CallbackAdapter2 that serve only library internals that no
 * served library holds (Huawei HMS Wi-Fi scan callback of the network location provider), moved here verbatim from CallbackAdapter2. Not compiled
 * (excluded in pom.xml); CallbackAdapter2 keeps the app kinds.
 */
final class CallbackAdapter2LibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
    // CallbackAdapter2 also implemented PagingListener, a51, SuccessCallback and sn2 for these members.
    static final class CallbackAdapter2 {
    @Override
    public final void onWifiScanResult(List list) {
        // An empty scan is only logged. Neither the cache nor the scanner is touched.
        if (list.isEmpty()) {
            t62.c("OnlyWifi", "scan wifi success, scanResultList is empty");
            return;
        }
        zb4 scanner = (zb4) this.target;
        Pair result = i12.d(list);
        if (((List) result.second).size() < 1) {
            t62.c("OnlyWifi", "handlerWifiScanFail, filterResult is empty");
        } else if (i12.i((List) result.second, um4.b().d)) {
            t62.c("OnlyWifi", "The Wi-Fi scanning result is the same as that in the cache.");
        } else {
            um4 cache = um4.b();
            cache.getClass();
            // Timestamp and list are replaced together before the scanner flag is cleared and its
            // listener notified, so the listener sees the new cache.
            cache.e = (Long) result.first;
            cache.d = (List) result.second;
            scanner.f = false;
            scanner.a.a();
        }
    }

    @Override
    public final void onComplete2() {
        t62.f("OnlyWifi", "wifi scan fail, code is 10000");
    }


    public CallbackAdapter2(int kind) {
        this.kind = kind;
        // Kind 13 gets a kh6, 17 a ConcurrentHashMap, and 18 leaves target null. Every other kind
        // gets the LinkedHashMap that addMigration expects.
        switch (kind) {
            case 13:
                target = new kh6();
                return;
            case 17:
                target = new ConcurrentHashMap();
                return;
            case 18:
                return;
            default:
                target = new LinkedHashMap();
                return;
        }
    }

    public CallbackAdapter2(PoolThreadFactory threadFactory) {
        this.kind = 5;
        // There are no core threads, no upper bound and a 60-second idle timeout. A
        // SynchronousQueue holds no tasks, so each submission reuses an idle thread or starts a
        // new one.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public CallbackAdapter2(Context context) {
        this.kind = 9;
        hi4 module = new hi4(context);
        ii4 provider = on4.b(GlobalFactories.defaultFactory);
        this.target = on4.b(new ClusterBindings(on4.b(new ProductImageGalleryBinding(module, 11, provider))));
    }

    public CallbackAdapter2(CallbackAdapter2 other, ClusterBindings clusterBindings) {
        this.kind = 12;
        this.target = clusterBindings;
    }

    public CallbackAdapter2(String str) {
        this.kind = 15;
        // Builds a prefix from this process's UID and PID and appends str. logInfo passes this
        // string to formatMessage as its first argument.
        this.target = Strings.g(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ").concat(str);
    }

    /**
     * Formats only when arguments are given, so a bare message containing '%' is never parsed.
     * Locale.US keeps number output the same on every device. A bad pattern is logged, and the
     * arguments are appended in brackets instead of throwing.
     */
    public static String formatMessage(String str, String str2, Object... objArr) {
        if (objArr.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(str2), e);
                str2 = Strings.m(str2, " [", TextUtils.join(", ", objArr), "]");
            }
        }
        return Strings.l(str, " : ", str2);
    }

    /**
     * Migrations are grouped by start version, then kept sorted by end version in a TreeMap. A
     * second migration with the same start and end replaces the first and logs a warning. A null
     * migration throws NullPointerException.
     */
    public final void addMigration(of2 migration) {
        migration.getClass();
        int startVersion = migration.a;
        int endVersion = migration.b;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
        Integer valueOf = Integer.valueOf(startVersion);
        Object obj = linkedHashMap.get(valueOf);
        if (obj == null) {
            obj = new TreeMap();
            linkedHashMap.put(valueOf, obj);
        }
        TreeMap treeMap = (TreeMap) obj;
        Integer valueOf2 = Integer.valueOf(endVersion);
        if (treeMap.containsKey(valueOf2)) {
            Log.w("ROOM", "Overriding migration " + treeMap.get(valueOf2) + " with " + migration);
        }
        treeMap.put(valueOf2, migration);
    }

    @Override
    public final void scrollToNext(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        ContextHolder holder = (ContextHolder) this.target;
        // No upper bound is checked here before asking the pager to move.
        int next = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) holder.pager;
        // Only scroll when user input is enabled on the pager
        if (pager.r) {
            pager.d(next);
        }
    }

    public final void logInfo(String str, Object... objArr) {
        // Level 4 is Log.INFO. Checking first skips the formatting work when info logging is off,
        // and target must be the String from the kind-15 constructor.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", formatMessage((String) this.target, str, objArr));
        }
    }

    @Override
    public final void onComplete(lw3 task) {
        // Kind 14 only counts down its latch. Every other kind forwards the task outcome to the
        // p36 stored in target.
        switch (this.kind) {
            case 14:
                ((CountDownLatch) this.target).countDown();
                return;
            default:
                x0 future = (p36) this.target;
                // Cancellation is checked before success and failure. cancel(false) does not
                // interrupt a running computation.
                if (((kh6) task).d) {
                    future.cancel(false);
                    return;
                } else if (task.h()) {
                    future.l(task.f());
                    return;
                } else {
                    Exception error = task.e();
                    // A task that neither succeeded nor was cancelled must carry an exception;
                    // otherwise this is reported as IllegalStateException.
                    if (error == null) {
                        throw new IllegalStateException();
                    }
                    future.m(error);
                    return;
                }
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((uk1) this.target).onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((uk1) this.target).onConnectionSuspended(cause);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((ow3) ((ClusterBindings) this.target).value).a.p();
    }
    }
}
