package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object value;

    public TaskRunnable5(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
        this.value = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object value = this.value;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SubcatalogFragment subcatalogFragment = (SubcatalogFragment) target;

                if (subcatalogFragment.isAttached()) {
                    CatalogBinding catalogBinding = subcatalogFragment.binding;

                    NestedScrollView nestedScrollView = ((NestedScrollView) catalogBinding.fifth);
                    nestedScrollView.scrollTo(0, index);
                }
                return;
            }
            case 1: {
                TextView textView = (TextView) value;
                Typeface typeface = (Typeface) target;
                String fontVariationSettings = textView.getFontVariationSettings();
                // Variation settings are cleared while the typeface changes and restored afterwards
                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    FontVariationCompat.setFontVariationSettings(textView, null);
                }
                textView.setTypeface(typeface, index);
                if (!TextUtils.isEmpty(fontVariationSettings)) {
                    FontVariationCompat.setFontVariationSettings(textView, fontVariationSettings);
                }
                return;
            }
            case 2: {
                ResultRegistry registry = (ResultRegistry) target;
                Object result = ((PendingResult) value).value;
                String key = (String) registry.requestCodeToKey.get(index);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                    if (entry != null) {
                        ResultCallback callback = entry.callback;
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                        }
                    } else {
                        registry.parsedPendingResults.remove(key);
                        registry.pendingResults.put(key, result);
                    }
                }
                return;
            }
            case 3: {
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
                        futures.result.setException(e);
                    } finally {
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
            case 5: {
                SubCatalogFragment3 subcatalogFragment3 = (SubCatalogFragment3) target;

                if (subcatalogFragment3.isAttached()) {
                    SubcatalogBinding fragmentSubcatalogBinding = subcatalogFragment3.binding;

                    NestedScrollView nestedScrollView = ((NestedScrollView) fragmentSubcatalogBinding.fourteenth);
                    nestedScrollView.scrollTo(0, index);
                }
                return;
            }
            case 6: {
                SubCatalogFragment4 subcatalogFragment4 = (SubCatalogFragment4) target;

                if (subcatalogFragment4.isAttached()) {
                    SubcatalogBinding fragmentSubcatalogBinding = subcatalogFragment4.binding;

                    NestedScrollView nestedScrollView = ((NestedScrollView) fragmentSubcatalogBinding.fourteenth);
                    nestedScrollView.scrollTo(0, index);
                }
                return;
            }
            default: {
                AddGiftToCartFragment addGiftToCartFragment = (AddGiftToCartFragment) target;

                if (addGiftToCartFragment.isAttached()) {
                    SubcatalogBinding fragmentSubcatalogBinding = addGiftToCartFragment.binding;

                    NestedScrollView nestedScrollView = ((NestedScrollView) fragmentSubcatalogBinding.fourteenth);
                    nestedScrollView.scrollTo(0, index);
                }
                return;
            }
        }
    }

    public TaskRunnable5(View view, Object obj, int i, int i2) {
        this.kind = i2;
        this.value = view;
        this.target = obj;
        this.index = i;
    }
}
