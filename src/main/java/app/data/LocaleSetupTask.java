/*
 * Runs one of three startup steps chosen by kind. Kind 0 starts a single-thread pool and runs kind
 * 1 on it, and kind 1 calls ApiRequest.execute with a fresh WriteExecutor and the default
 * listener. Any other kind, on API 33 and later, copies stored language tags into the platform
 * locale service. That copy is guarded by the enabled state of the AppLocalesMetadataHolderService
 * component, so it runs only while that component is not enabled. The step then sets
 * AppDelegate.syncChecked on every SDK level.
 */
package app.data;
import app.catalog.ApiRequest;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import collection.CompactSet;
import collection.CompactSetIterator;

import compat.AppDelegate;
import compat.AppDelegateImpl;
import compat.LocaleListParser;
import compat.LocaleServiceCompat;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import locale.AppLocales;
import locale.PlatformLocaleList;

import util.LocaleStorage;

public final class LocaleSetupTask implements Runnable {
    public final int kind;
    public final Context context;

    public LocaleSetupTask(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                // With zero core threads, zero keep-alive and an unbounded queue, the pool still
                // starts one thread for the task and lets it exit once the queue is empty, so no
                // idle thread stays behind.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new LocaleSetupTask(1, this.context));
                return;
            }
            case 1: {
                WriteExecutor executor = new WriteExecutor();
                ApiRequest.execute(this.context, executor, ApiRequest.defaultListener, false);
                return;
            }
            default: {
                int sdk = Build.VERSION.SDK_INT;
                if(sdk >= 33) {
                    Context context0 = this.context;
                    ComponentName componentName = new ComponentName(context0, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. The end of this branch
                    // enables the component, so later runs skip the whole block.
                    if(context0.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        AppLocales locales;
                        resolve: {
                            if(sdk >= 33) {
                                // Reads the locales from the first live delegate that has a context.
                                CompactSet delegates = AppDelegate.activeDelegates;
                                CompactSetIterator iterator = new CompactSetIterator(delegates);
                                while(true) {
                                    Object localeService;
                                    if(iterator.hasNext()) {
                                        AppDelegate delegate = (AppDelegate)((WeakReference)iterator.next()).get();
                                        if(delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((AppDelegateImpl)delegate).context;
                                        if(delegateContext == null) {
                                            continue;
                                        }
                                        // Only the first delegate with a context is queried. If
                                        // its locale service is null, the loop breaks and the
                                        // locales fall back to EMPTY without trying other
                                        // delegates.
                                        localeService = delegateContext.getSystemService("locale");
                                    }
                                    else {
                                        localeService = null;
                                    }
                                    if(localeService != null) {
                                        LocaleList list = LocaleServiceCompat.getLocales(localeService);
                                        locales = new AppLocales(new PlatformLocaleList(list));
                                        break resolve;
                                    }
                                    break;
                                }
                                // Also reached when every entry has been cleared or has no
                                // context.
                                locales = AppLocales.EMPTY;
                            }
                            else {
                                locales = AppDelegate.requestedLocales;
                                if(locales == null) {
                                    locales = AppLocales.EMPTY;
                                }
                            }
                        }

                        // No locales set yet: apply the stored language tags.
                        if(locales.delegate.isEmpty()) {
                            // If the platform already reports any locale, this step is skipped, so
                            // stored tags never replace locales the platform already has.
                            String tags = LocaleStorage.readTags(context0);
                            Object localeService = context0.getSystemService("locale");
                            if(localeService != null) {
                                LocaleServiceCompat.setLocales(localeService, LocaleListParser.parse(tags));
                            }
                        }

                        // Flag 1 is PackageManager.DONT_KILL_APP, so enabling the component does
                        // not restart the process. This line runs even when no tags were applied,
                        // which still marks the copy as done.
                        context0.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }

                // Set on every path of this kind, including below API 33 and when the component
                // was already enabled.
                AppDelegate.syncChecked = true;
            }
        }
    }
}
