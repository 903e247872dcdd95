/*
 * Runs one deferred action chosen by kind, using the target, value and index given to the
 * constructor. Kind 1 reapplies a typeface to a TextView. Kind 2 delivers an activity result for a
 * request code. Kind 3 reports an intent-sender failure as a result. Kind 4 records one input
 * future's outcome in an aggregate list. The meaning of index depends on kind: a typeface style, a
 * request code or a list slot. Any other kind does nothing.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Library kinds of TaskRunnable5 (lead decision 22:35): the cases of run() that serve only library
 * internals (androidx.core typeface variation settings and androidx.activity result registry,
 * which core 1.6.0 and activity 1.2.4 hold themselves; the futures aggregation of AllFutures, whose
 * library is not served) and the constructor that only AllFutures uses, moved here verbatim. A
 * library copy: stays out of the build.
 */
final class TaskRunnable5LibraryKinds {
    /**
     * The first int is the index and the second is the kind, so callers must pass them in that
     * order.
     */
    public TaskRunnable5(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
        this.value = obj2;
    }

    public final void run() {
        switch (kind) {
            case 1: {
                TextView textView = (TextView) value;
                Typeface typeface = (Typeface) target;
                String fontVariationSettings = textView.getFontVariationSettings();
                // Variation settings are cleared while the typeface changes and restored afterwards
                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    FontVariationCompat.setFontVariationSettings(textView, null);
                }
                // Here index is used as the typeface style.
                textView.setTypeface(typeface, index);
                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    FontVariationCompat.setFontVariationSettings(textView, fontVariationSettings);
                }
                return;
            }
            case 2: {
                ResultRegistry registry = (ResultRegistry) target;
                Object result = ((PendingResult) value).value;
                // An unknown request code maps to no key, and the result is dropped without
                // notice.
                String key = (String) registry.requestCodeToKey.get(index);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                    if (entry != null) {
                        ResultCallback callback = entry.callback;
                        // The callback fires only if the key is still in launchedKeys. Removing it
                        // means each launch gets at most one result, and a registered but
                        // unlaunched key gets none.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                        }
                    } else {
                        // With no callback registered, the result is kept in pendingResults for
                        // later delivery. Any earlier parsed result for that key is replaced.
                        registry.parsedPendingResults.remove(key);
                        registry.pendingResults.put(key, result);
                    }
                }
                return;
            }
            case 3: {
                // The failure is delivered as result code 0, with the exception carried in the
                // intent extra.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) value;
                Intent intent2 = intent.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
                ((ResultRegistry) target).onActivityResult(index, 0, intent2);
                return;
            }
            case 4: {
                AllFutures futures = (AllFutures) target;
                Future future = (PendingFuture) value;
                boolean allMustSucceed = futures.allMustSucceed;
                AtomicInteger remaining = futures.remaining;
                ArrayList values = futures.values;
                // A finished aggregate or a nulled values list skips recording. The else branch
                // then passes its check only when allMustSucceed is true.
                if (!futures.isDone() && values != null) {
                    try {
                        Guards.check("Tried to set value from future which is not done", future.isDone());
                        values.set(index, FutureUtils.getDone(future));
                    } catch (CancellationException e) {
                        if (allMustSucceed) {
                            futures.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (allMustSucceed) {
                            futures.result.setException(e.getCause());
                        }
                    } catch (RuntimeException e) {
                        if (allMustSucceed) {
                            futures.result.setException(e);
                        }
                    } catch (Error e) {
                        // An Error always fails the aggregate. Other failures do so only when
                        // allMustSucceed is set. Otherwise the slot keeps its earlier contents.
                        futures.result.setException(e);
                    } finally {
                        // The countdown runs even when the input failed. For example, with three
                        // inputs, the third completion brings remaining to 0, and the result
                        // becomes a copy of values.
                        int left = remaining.decrementAndGet();
                        Guards.check("Less than 0 remaining futures", left >= 0);
                        if (left == 0) {
                            ArrayList current = futures.values;
                            if (current != null) {
                                futures.result.set(new ArrayList<>(current));
                            } else {
                                Guards.check(null, futures.isDone());
                            }
                        }
                    }
                } else {
                    Guards.check("Future was done before all dependencies completed", allMustSucceed);
                }
                return;
            }
        }
    }
}
