/*
 * Packs three unrelated callbacks into one function object, choosing the behaviour from switchId,
 * which each constructor fixes, and reading its inputs from the untyped arg1 to arg3 fields. Mode
 * 0 records a string in a Store under a set key, keeping a running count and the last recorded
 * value, and evicts one stored string when the count would reach 30. Mode 1 binds an ItemTag into
 * a FragmentBinding. Mode 2 handles a failure by launching a retry for a ServerException with code
 * 3 and rethrowing anything else.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ProductSearchTask implements ValueFunction {
    /**
     * Tells invoke how to cast arg1 to arg3 and the input; a mismatch between constructor and
     * input would fail with ClassCastException.
     */
    public final int switchId;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ProductSearchTask(CacheKeys cacheKeys, String str, String str2, CacheKey cacheKey) {
        this.switchId = 0;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg3 = cacheKey;
    }

    public ProductSearchTask(Session session, ResultSource resultSource, Token token, CaptureResult2 captureResult2) {
        this.switchId = 2;
        this.arg1 = session;
        this.arg2 = resultSource;
        this.arg3 = captureResult2;
    }

    @Override
    public final Object invoke(Object obj) {
        Set hashSet;
        switch (this.switchId) {
            case 0:
                String str = (String) this.arg1;
                String str2 = (String) this.arg2;
                CacheKey cacheKey = (CacheKey) this.arg3;
                Store store = (Store) obj;
                long j = 0;
                CacheKey cacheKey2 = CacheKeys.COUNT_KEY;
                CacheKey cacheKey3 = CacheKeys.LAST_KEY;
                // Repeating the last recorded string does not add it again; the entry is only
                // moved to cacheKey when findEntry finds it under a key whose name differs from
                // str2.
                if (((String) StoreUtils.get(store, cacheKey3, "")).equals(str)) {
                    CacheKey findEntry = CacheKeys.findEntry(store, str);
                    if (findEntry != null && !findEntry.name.equals(str2)) {
                        CacheKeys.removeEntry(store, str);
                        // The stored set is copied before adding, so the Store receives a new set
                        // instead of having its old one changed in place.
                        hashSet = new HashSet((Collection) StoreUtils.get(store, cacheKey, new HashSet()));
                        hashSet.add(str);
                        store.put(cacheKey, hashSet);
                    }
                    return null;
                }
                long longValue = ((Long) StoreUtils.get(store, cacheKey2, 0L)).longValue();
                // Only the exact value 29 triggers eviction; the count then drops to 28, and the
                // add below writes 29 again, so the count holds at 29.
                if (longValue + 1 == 30) {
                    // At the limit: drop the smallest value found across all stored sets
                    long longValue2 = ((Long) StoreUtils.get(store, cacheKey2, j)).longValue();
                    String str3 = "";
                    Set set = new HashSet();
                    String str4 = null;
                    for (Map.Entry entry : (Set<Map.Entry>) store.entries().entrySet()) {
                        if (entry.getValue() instanceof Set) {
                            for (String str5 : (Set<String>) entry.getValue()) {
                                // compareTo picks the lexicographically smallest string among all
                                // Set values; with {"b","d"} under one key and {"a"} under
                                // another, "a" is removed from the second.
                                if (str4 == null || str4.compareTo(str5) > 0) {
                                    str3 = ((CacheKey) entry.getKey()).name;
                                    str4 = str5;
                                    set = (Set) entry.getValue();
                                }
                            }
                        }
                    }
                    Set hashSet2 = new HashSet(set);
                    hashSet2.remove(str4);
                    // The reduced set is written under a new CacheKey built from the name of the
                    // key it came from.
                    store.put(new CacheKey(str3), hashSet2);
                    longValue = longValue2 - 1;
                    store.put(cacheKey2, Long.valueOf(longValue));
                }
                hashSet = new HashSet((Collection) StoreUtils.get(store, cacheKey, new HashSet()));
                hashSet.add(str);
                store.put(cacheKey, hashSet);
                store.put(cacheKey2, Long.valueOf(longValue + 1));
                store.put(cacheKey3, str);
                return null;
            case 1:
                FragmentBinding fragmentBinding = (FragmentBinding) this.arg1;
                ItemTag itemTag = (ItemTag) this.arg2;
                Context context = (Context) this.arg3;
                // Returns the input itself, which as a Void can only be null.
                Void voidR = (Void) obj;
                fragmentBinding.bind(itemTag, ContextHelpers.resolve(context));
                return voidR;
            default:
                Throwable th = (Throwable) obj;
                Session session = (Session) this.arg1;
                CaptureResult2 captureResult2 = (CaptureResult2) this.arg3;
                // Only a ServerException with code 3 is swallowed and retried; any other
                // Throwable, including a ServerException with another code, propagates unchanged.
                if (!(th instanceof ServerException) || ((ServerException) th).code != 3) {
                    throw rethrow(th);
                }
                CoroutineBuilders.launch$default(session.owner.scope, null, null, new RetryBlock(session, captureResult2, null, null), 3);
                // Returns as soon as the retry is launched, without waiting for it.
                return Unit.INSTANCE;
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, be thrown without a throws clause;
     * the RuntimeException return type only lets callers write throw rethrow(th), and the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public ProductSearchTask(FragmentBinding fragmentBinding, ItemTag itemTag, Context context) {
        this.switchId = 1;
        this.arg1 = fragmentBinding;
        this.arg2 = itemTag;
        this.arg3 = context;
    }
}
