/*
 * Bundles several unrelated roles behind one class. The kind value is fixed at construction and
 * shared through the static CODE_ instances, and it decides what get2, build and createComponent
 * return. Static helpers map a camera use case to its type and decide whether a camera error may
 * be retried within a time budget. The remaining methods ignore kind: they format a list
 * preference summary, read package signatures, give the wall-clock time and log profile install
 * results.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.obnerix.android.R;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class ComponentFactory3 implements ComponentFactory, Factory, DiagnosticLogger, SummaryFormatter, TimeSource, ValueProvider {

    public static ComponentFactory3 instance;
    // Selects which behaviour a shared instance provides.
    public final int kind;

    /**
     * Prebuilt shared instances for kinds 1 to 5 and 25 to 29. Each switch below falls to its
     * default branch for any kind it does not list.
     */
    public final static ComponentFactory3 CODE_1 = new ComponentFactory3(1);
    public final static ComponentFactory3 CODE_2 = new ComponentFactory3(2);
    public final static ComponentFactory3 CODE_3 = new ComponentFactory3(3);
    public final static ComponentFactory3 CODE_4 = new ComponentFactory3(4);
    public final static ComponentFactory3 CODE_5 = new ComponentFactory3(5);
    public final static ComponentFactory3 CODE_25 = new ComponentFactory3(25);
    public final static ComponentFactory3 CODE_26 = new ComponentFactory3(26);
    public final static ComponentFactory3 CODE_27 = new ComponentFactory3(27);
    public final static ComponentFactory3 CODE_28 = new ComponentFactory3(28);
    public final static ComponentFactory3 CODE_29 = new ComponentFactory3(29);

    public ComponentFactory3(int kind) {
        this.kind = kind;
    }

    /**
     * Checks run in order and the first match wins, so an object matching several checks gets the
     * earlier type. A null argument throws NullPointerException from requireNonNull.
     */
    public static UseCaseType getUseCaseType(UseCase t) {
        Objects.requireNonNull(t);
        if (t instanceof Preview) {
            return UseCaseType.PREVIEW;
        } else if (t instanceof ImageCapture) {
            return UseCaseType.IMAGE_CAPTURE;
        } else if (t instanceof ImageAnalysis) {
            return UseCaseType.IMAGE_ANALYSIS;
        } else if (rg6.c(t)) {
            return UseCaseType.VIDEO_CAPTURE;
        } else if (t instanceof CameraSession) {
            return UseCaseType.STREAM_SHARING;
        } else {
            return UseCaseType.UNDEFINED;
        }
    }

    /**
     * True only when the feature is enabled, the device runs API 29 to 32 (Q inclusive, TIRAMISU
     * excluded) and the code is 1, 2 or 6. For example, code 2 on API 33 gives false.
     */
    public static boolean isActiveResumeMode(int errorCode, boolean activeResumeModeEnabled) {
        boolean shouldActiveResumeMode = activeResumeModeEnabled
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && (errorCode == 1 || errorCode == 2
                || errorCode == 6);
        return shouldActiveResumeMode;
    }

    /**
     * Decides whether a camera error may be retried in two stages: first a total time budget, then
     * a per-code rule on the retry count.
     */
    public static boolean shouldRetry(int errorCode, int retryCount, long totalRetryTimeInMillis,
            boolean isVideoCapture, boolean activeResumeModeEnabled, DefaultRetryPolicy timeoutPolicy) {
        long maxTimeoutThresholdInMillis;
        boolean isActiveResumeMode = isActiveResumeMode(errorCode, activeResumeModeEnabled);
        if (isActiveResumeMode) {
            Log.d("CXCP", "shouldRetry: Active resume mode is activated");
        }
        // The policy's timeout is used when it is shorter than the default threshold.
        if (isActiveResumeMode) {
            maxTimeoutThresholdInMillis = RetryTimeouts.activeResumeTimeout;
            if (timeoutPolicy != null && DefaultRetryPolicy.compare(maxTimeoutThresholdInMillis, timeoutPolicy.timeoutMillis) >= 0) {
                maxTimeoutThresholdInMillis = timeoutPolicy.timeoutMillis;
            }
        } else {
            maxTimeoutThresholdInMillis = RetryTimeouts.defaultTimeout;
            if (timeoutPolicy != null && DefaultRetryPolicy.compare(maxTimeoutThresholdInMillis, timeoutPolicy.timeoutMillis) >= 0) {
                maxTimeoutThresholdInMillis = timeoutPolicy.timeoutMillis;
            }
        }
        // Once total retry time passes the threshold, every code returns false. Within it, codes
        // 2, 4, 5, 6 and 7 always retry.
        if (DefaultRetryPolicy.compare(totalRetryTimeInMillis, maxTimeoutThresholdInMillis) <= 0) {
            // Codes 0, 8 and 11 allow a retry while retryCount is at most 1, so a count of 2 is
            // refused.
            if (errorCode == 0) {
                return retryCount <= 1;
            } else if (errorCode == 1) {
                // On API 29 and above, code 1 retries without a count limit.
                return Build.VERSION.SDK_INT >= 29 || retryCount <= 1;
            } else if (errorCode != 2) {
                if (errorCode == 3) {
                    // Code 3 limits the count only for video capture: isVideoCapture true with
                    // retryCount 2 gives false, while any count passes otherwise.
                    return !isVideoCapture || retryCount <= 1;
                } else if (errorCode != 4 && errorCode != 5 && errorCode != 6 && errorCode != 7) {
                    if (errorCode == 8) {
                        return retryCount <= 1;
                    } else {
                        // Codes 10, 12 and 13 are never retried, and any code not listed is logged
                        // and also refused.
                        if (errorCode == 10) {
                            return false;
                        }
                        if (errorCode != 11) {
                            if (errorCode == 12 || errorCode == 13) {
                                return false;
                            }
                            Log.e("CXCP", "Unexpected CameraError: " + CameraError.i);
                            return false;
                        }
                        return retryCount <= 1;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Kinds 26 and 27 return a boolean flag and 28 the attribution boolean flag. Every other kind
     * returns the long flag named measurement.upload.max_realtime_events_per_day, narrowed to int.
     * The result of the supplier get() call before each read is discarded.
     */
    @Override
    public Object get2() {
        switch (this.kind) {
            case 26: {
                FlagSupplier.supplier.get();
                boolean booleanValue = (Boolean) NumericFlagHolder.flags.booleanFlag("45817380", 5, false).get();
                return Boolean.valueOf(booleanValue);
            }
            case 27: {
                FlagSupplier.supplier.get();
                boolean booleanValue = (Boolean) NumericFlagHolder.flags.booleanFlag("45770415", 18, true).get();
                return Boolean.valueOf(booleanValue);
            }
            case 28: {
                List flagList = FlagList.entries;
                FlagSupplier2.supplier.get();
                return (Boolean) AttributionFlagHolder.flags.booleanFlag("measurement.rb.attribution.service", 4, true).get();
            }
            default: {
                List flagList = FlagList.entries;
                SharedProvider.INSTANCE.get();
                // The int cast keeps only the low 32 bits of the long value.
                return (int) ((Long) UploadFlagHolder.flags.longFlag(10L, 79, "measurement.upload.max_realtime_events_per_day").get())
                        .longValue();
            }
        }
    }

    /**
     * Kind 7 returns a delegating provider. Every other kind wraps the result of
     * setPackageId(Uri.class, AssetFileDescriptor.class) in a LazyProvider.
     */
    @Override
    public ComponentProvider build(ChatMainBinding chatMainBinding) {
        switch (this.kind) {
            case 7:
                return new DelegatingProvider(0, new ProviderDelegate(7));
            default:
                return new LazyProvider(chatMainBinding.setPackageId(Uri.class, AssetFileDescriptor.class), 0);
        }
    }

    /**
     * Kind 2 returns a wrapped Executor and kind 5 a comparator over the set of IAdminPreset
     * entries. Any other kind returns the analytics connector built from the binding.
     */
    @Override
    public Object createComponent(CartPaymentStatusBinding cartPaymentStatusBinding) {
        switch (this.kind) {
            case 2:
                Object executor = cartPaymentStatusBinding.get(new m03(OrderStatus.class, Executor.class));
                // Calling getClass() makes a null lookup result fail here with
                // NullPointerException rather than inside the wrapper.
                executor.getClass();
                return ExecutorUtils.wrap((Executor) executor);
            case 5:
                return new AdminPresetComparator(cartPaymentStatusBinding.getSet(m03.a(IAdminPreset.class)));
            default:
                return AnalyticsConnectorRegistrar.zza(cartPaymentStatusBinding);
        }
    }

    /**
     * The cast throws ClassCastException for any preference that is not a ListPreference.
     */
    @Override
    public CharSequence getSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        // Returns the selected entry, or the not-set string when no entry is selected.
        return  TextUtils.isEmpty(listPreference.getEntry()) ? listPreference.a.getString(R.string.not_set) : listPreference.getEntry();
    }

    /**
     * GET_SIGNATURES fills the signatures array, and an unknown package name throws
     * NameNotFoundException to the caller.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Wall-clock milliseconds, so the value can jump when the system clock is changed.
     */
    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Maps each known result code to its name and logs it. An unlisted code logs an empty message.
     */
    @Override
    public void logResult(int resultCode, Object exception0) {
        final String str;
        switch (resultCode) {
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
        }

        // Codes 6, 7 and 8 log at error level with exception0 cast to Throwable. All other codes
        // log at debug level and ignore exception0.
        if (resultCode == 7
                || resultCode == 8
                || resultCode == 6) {
            Log.e("ProfileInstaller", str, (Throwable) exception0);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }
}
