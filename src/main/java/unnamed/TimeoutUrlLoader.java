/*
 * Glide-style URL model loader that accepts every model. It reuses one cached instance per equal
 * URL through an LRU store, then pairs that instance with a fetcher that gets the TIMEOUT option
 * and the cache flag.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TimeoutUrlLoader implements LoaderContract {
    public static final LoaderOption TIMEOUT = LoaderOption.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final SharedHandler factory;
    public final boolean useCache;

    public TimeoutUrlLoader(SharedHandler loaderFactory, boolean useCache) {
        this.factory = loaderFactory;
        this.useCache = useCache;
    }

    @Override
    public boolean handles(Object model) {
        ModelUrl url = (ModelUrl) model;
        return true;
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, LoaderOptions options) {
        ModelUrl url = (ModelUrl) model;
        LruStore quickCache = (ModelLruStore) factory.target;
        CacheKey cacheKey = CacheKey.obtain(url);
        Object cached = quickCache.get(cacheKey);
        // The lookup key goes back to the shared pool right after get, so the put below obtains a
        // fresh key instead of storing the pooled one.
        ArrayDeque<CacheKey> pool = CacheKey.POOL;
        synchronized (pool) {
            pool.offer(cacheKey);
        }
        ModelUrl cachedUrl = (ModelUrl) cached;
        if (cachedUrl == null) {
            quickCache.put(CacheKey.obtain(url), url);
        } else {
            url = cachedUrl;
        }
        int timeout = ((Integer) options.get(TIMEOUT)).intValue();
        TimeoutDataFetcher fetcher = new TimeoutDataFetcher(url, timeout, useCache);
        return new LoadResult(url, fetcher);
    }
}
