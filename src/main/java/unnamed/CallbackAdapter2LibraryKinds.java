package unnamed;


/**
 * Library copy: the kinds and members of CallbackAdapter2 that serve only library internals that no
 * served library holds (Huawei HMS Wi-Fi scan callback of the network location provider), moved here verbatim from CallbackAdapter2. Not compiled
 * (excluded in pom.xml); CallbackAdapter2 keeps the app kinds.
 */
final class CallbackAdapter2LibraryKinds {
    // The moved members keep their own class name, so the constructors stay as they were.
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

    }
}
