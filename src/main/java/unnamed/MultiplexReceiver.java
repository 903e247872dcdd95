package unnamed;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.Status;

/**
 * One receiver class for several targets; kind fixes how target is cast, so a mismatched pair
 * fails with ClassCastException.
 */
public final class MultiplexReceiver extends BroadcastReceiver {
    public final int kind;

    public final Object target;

    public MultiplexReceiver(AppMeasurementReceiver2 appMeasurementReceiver) {
        // Kind 3 is handled by the default branch.
        this(3, appMeasurementReceiver);
    }

    public MultiplexReceiver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ((DelayedTask) obj).handleBroadcast();
                return;
            case 1:
                BatteryMonitor batteryMonitor = (BatteryMonitor) obj;
                // mode chooses which broadcasts this monitor reacts to: charging state, battery
                // low, or otherwise storage low. Unlisted actions are ignored.
                switch (batteryMonitor.mode) {
                    case 0:
                        if (intent.getAction() != null) {
                            LoggerFactory.get().debug(BatteryChargingTag.TAG, "Received ".concat(String.valueOf(intent.getAction())));
                            String action = intent.getAction();
                            if (action != null) {
                                switch (action) {
                                    // Both the power-connected and the charging actions report
                                    // TRUE; their opposites report FALSE.
                                    case "android.intent.action.ACTION_POWER_CONNECTED":
                                        batteryMonitor.update(Boolean.TRUE);
                                        return;
                                    case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                        batteryMonitor.update(Boolean.FALSE);
                                        return;
                                    case "android.os.action.CHARGING":
                                        batteryMonitor.update(Boolean.TRUE);
                                        return;
                                    case "android.os.action.DISCHARGING":
                                        batteryMonitor.update(Boolean.FALSE);
                                        return;
                                    default:
                                        return;
                                }
                            }
                            return;
                        }
                        return;
                    case 1:
                        if (intent.getAction() != null) {
                            LoggerFactory.get().debug(BatteryNotLowTag.TAG, "Received ".concat(String.valueOf(intent.getAction())));
                            String action2 = intent.getAction();
                            if (action2 != null) {
                                // The hash case only narrows the candidates; equals confirms the
                                // match, so a colliding action falls through to return.
                                switch (action2.hashCode()) {
                                    case -1980154005:
                                        if (!action2.equals("android.intent.action.BATTERY_OKAY")) {
                                            return;
                                        }
                                        batteryMonitor.update(Boolean.TRUE);
                                        return;
                                    case 490310653:
                                        if (!action2.equals("android.intent.action.BATTERY_LOW")) {
                                            return;
                                        }
                                        batteryMonitor.update(Boolean.FALSE);
                                        return;
                                    default:
                                        return;
                                }
                            }
                            return;
                        }
                        return;
                    default:
                        if (intent.getAction() != null) {
                            LoggerFactory.get().debug(StorageNotLowTag.TAG, "Received ".concat(String.valueOf(intent.getAction())));
                            String action3 = intent.getAction();
                            if (action3 != null) {
                                switch (action3.hashCode()) {
                                    case -1181163412:
                                        if (!action3.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                            return;
                                        }
                                        batteryMonitor.update(Boolean.FALSE);
                                        return;
                                    case -730838620:
                                        if (!action3.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                            return;
                                        }
                                        batteryMonitor.update(Boolean.TRUE);
                                        return;
                                    default:
                                        return;
                                }
                            }
                            return;
                        }
                        return;
                }
            // Every path of case 1 returns, so it never falls through into this case.
            case 2:
                ConfirmationFragment confirmationFragment = (ConfirmationFragment) obj;
                boolean smsRetrieved = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction());
                try {
                    if (smsRetrieved) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            Status status = (Status) BundleUtils.getParcelable(extras, "com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.class);
                            // Launches only on status value 0, and only while the fragment is
                            // added and at least STARTED, when a launch is allowed.
                            if (status != null && status.a == 0 && confirmationFragment.isAdded() && confirmationFragment.lifecycleRegistry.state.compareTo(Lifecycle2.STARTED) >= 0 && confirmationFragment.smsConsentLauncher != null) {
                                Intent intent2 = (Intent) BundleUtils.getParcelable(extras, "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent.class);
                                if (intent2 != null) {
                                    try {
                                        // The launcher is read again here, so the null check is
                                        // repeated.
                                        ActivityResultLauncher activityResultLauncher = confirmationFragment.smsConsentLauncher;
                                        if (activityResultLauncher != null) {
                                            activityResultLauncher.launch(intent2);
                                        } else {
                                            Intrinsics.throwUninitializedProperty("smsConsentLauncher");
                                            throw null;
                                        }
                                    } catch (ActivityNotFoundException e) {
                                        Log.i("AppError", e.toString());
                                    } catch (IllegalStateException e2) {
                                        Log.i("AppError", e2.toString());
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    Log.i("AppError", e3.toString());
                    return;
                }
            default:
                AppMeasurementReceiver2 appMeasurementReceiver2 = (AppMeasurementReceiver2) obj;
                // A null intent or action is logged as a warning and otherwise ignored.
                if (intent == null) {
                    EventLogger logger = appMeasurementReceiver2.logger;
                    AppMeasurementReceiver2.checkInitialized(logger);
                    logger.warnings.log("App receiver called with null intent");
                    return;
                }
                String action4 = intent.getAction();
                if (action4 == null) {
                    EventLogger logger = appMeasurementReceiver2.logger;
                    AppMeasurementReceiver2.checkInitialized(logger);
                    logger.warnings.log("App receiver called with null action");
                } else if (action4.hashCode() != 1279883384 || !action4.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                    EventLogger logger = appMeasurementReceiver2.logger;
                    AppMeasurementReceiver2.checkInitialized(logger);
                    logger.warnings.log("App receiver called with unknown action");
                } else {
                    EventLogger logger = appMeasurementReceiver2.logger;
                    AppMeasurementReceiver2.checkInitialized(logger);
                    logger.notices.log("[sgtm] App Receiver notified batches are available");
                    BackgroundWorker worker = appMeasurementReceiver2.worker;
                    AppMeasurementReceiver2.checkInitialized(worker);
                    // The follow-up is posted to the background worker instead of running inside
                    // onReceive.
                    worker.post(new DeferredRunnable(23, this));
                }
                return;
        }
    }
}
