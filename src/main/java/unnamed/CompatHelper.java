/*
 * Static adapters over Android platform calls for vibration, package lookup, camera2 output and
 * dynamic-range settings, encoder profiles, bundle and intent parcelables, accessibility nodes,
 * app locales and predictive-back callbacks. A few methods read Build.VERSION.SDK_INT and choose
 * between an older and a newer overload. Most call newer platform methods directly, so the caller
 * has to check the API level first. Several take a plain Object and cast it to LocaleManager or
 * OnBackInvokedDispatcher, which throws ClassCastException if the wrong type is passed. The class
 * holds no state, so calls can be made in any order.
 */
package unnamed;
import app.core.UrlBuilder;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.EncoderProfiles;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcelable;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.signin.SignInAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class CompatHelper {
  /**
   * Plays a short touch-feedback vibration picked by pattern name and does nothing when no
   * vibrator can be found. Any exception thrown while vibrating is printed and swallowed, so a
   * failure never reaches the caller.
   */
  public static final void vibrateFeedback(Context context, String pattern, long durationMs) {
    Vibrator vibrator;
    // From API 31 the vibrator comes from VibratorManager's default vibrator; older releases read
    // the legacy "vibrator" service directly.
    if (Build.VERSION.SDK_INT >= 31) {
      Object service = context.getSystemService("vibrator_manager");
      VibratorManager manager = service instanceof VibratorManager ? (VibratorManager)service : null;
      Vibrator defaultVibrator = manager != null ? manager.getDefaultVibrator() : null;
      vibrator = defaultVibrator;
    } else {
      Object service = context.getSystemService("vibrator");
      vibrator = service instanceof Vibrator ? (Vibrator)service : null;
    }
    // A missing service, or a device reporting no vibration hardware, ends the call silently.
    if (vibrator == null) return;
    if (!vibrator.hasVibrator()) return;
    VibrationEffect effect;
    // A null pattern, or any name not matched below, falls back to a one-shot of durationMs.
    if (pattern != null) {
      switch (pattern) {
      case "light":
        // Amplitude -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the presets differ only in length:
        // 20, 40 or 80 ms.
        effect = VibrationEffect.createOneShot(20L, -1);
        break;
      case "medium":
        effect = VibrationEffect.createOneShot(40L, -1);
        break;
      case "heavy":
        effect = VibrationEffect.createOneShot(80L, -1);
        break;
      case "success":
        // Waveform timings alternate off and on, starting with a 0 ms delay, which gives two 30 ms
        // pulses 60 ms apart; repeat index -1 plays the pattern once.
        long[] successPattern = new long[]{ 0L, 30L, 60L, 30L };
        effect = VibrationEffect.createWaveform(successPattern, -1);
        break;
      case "error":
        // Three 60 ms pulses separated by 50 ms gaps, played once.
        long[] errorPattern = new long[]{ 0L, 60L, 50L, 60L, 50L, 60L };
        effect = VibrationEffect.createWaveform(errorPattern, -1);
        break;
      default:
        // The duration is passed through MathUtil.clamp with bounds 1 and 3000 ms, so an input of
        // 5000 becomes 3000 and 0 becomes 1.
        effect = VibrationEffect.createOneShot(MathUtil.clamp(durationMs, 1L, 3000L), -1);
      }
    } else {
      effect = VibrationEffect.createOneShot(MathUtil.clamp(durationMs, 1L, 3000L), -1);
    }
    try {
      // API 33 and up tags the effect with USAGE_TOUCH attributes; earlier releases use the
      // overload that takes no attributes.
      if (Build.VERSION.SDK_INT >= 33) {
        VibrationAttributes attrs = new VibrationAttributes.Builder()
          .setUsage(VibrationAttributes.USAGE_TOUCH)
          .build();
        vibrator.vibrate(effect, attrs);
      } else {
        vibrator.vibrate(effect);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Both branches request package info with no extra flags. API 33 needs the PackageInfoFlags
   * overload, while older releases take the int overload. An unknown package raises
   * NameNotFoundException.
   */
  public static final PackageInfo getPackageInfoCompat(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
    if (Build.VERSION.SDK_INT >= 33) {
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
      return packageInfo;
    } else {
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
      return packageInfo;
    }
  }

  public static OnBackInvokedDispatcher findBackInvokedDispatcher(Toolbar toolbar) {
    return toolbar.findOnBackInvokedDispatcher();
  }

  /**
   * Copies the platform EncoderProfiles field by field into compat objects, keeping the audio and
   * video profile order; empty source lists produce empty lists.
   */
  public static EncoderProfilesCompat toEncoderProfilesCompat(EncoderProfiles profiles) {
    int defaultDurationSeconds = profiles.getDefaultDurationSeconds();
    int recommendedFileFormat = profiles.getRecommendedFileFormat();
    List<EncoderProfiles.AudioProfile> sourceAudioProfiles = profiles.getAudioProfiles();
    ArrayList audioProfiles = new ArrayList();
    for (EncoderProfiles.AudioProfile audio : sourceAudioProfiles) {
      audioProfiles.add(new AudioProfileCompat(audio.getCodec(), audio.getMediaType(), audio.getBitrate(), audio.getSampleRate(), audio.getChannels(), audio.getProfile()));
    }
    List<EncoderProfiles.VideoProfile> sourceVideoProfiles = profiles.getVideoProfiles();
    ArrayList videoProfiles = new ArrayList();
    for (EncoderProfiles.VideoProfile video : sourceVideoProfiles) {
      videoProfiles.add(new VideoProfileCompat(video.getCodec(), video.getMediaType(), video.getBitrate(), video.getFrameRate(), video.getWidth(), video.getHeight(), video.getProfile(), video.getBitDepth(), video.getChromaSubsampling(), video.getHdrFormat()));
    }
    return EncoderProfilesCompat.create(defaultDurationSeconds, recommendedFileFormat, audioProfiles, videoProfiles);
  }

  /**
   * Below API 33, or when the camera does not report REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, the
   * result is EmptyDynamicRanges.INSTANCE rather than null.
   */
  public static ConfigurableHandler getDynamicRangeProfilesCompat(ProductCardContract characteristics) {
    int sdk = Build.VERSION.SDK_INT;
    ConfigurableHandler dynamicRanges = null;
    if (sdk >= 33) {
      CameraCharacteristics.Key<DynamicRangeProfiles> key = CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES;
      // The argument must actually be a CameraCharacteristicsProvider, or this cast throws
      // ClassCastException.
      DynamicRangeProfiles profiles = (DynamicRangeProfiles)((CameraCharacteristicsProvider) characteristics).getCharacteristic(key);
      if (profiles != null) {
        if (sdk < 33) {
          Failures.raise(UrlBuilder.concat(sdk, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. is not supported on API ", " (requires API 33)"));
          return null;
        }
        dynamicRanges = new ConfigurableHandler(14, new DynamicRangeQuery(profiles));
      }
    }
    return dynamicRanges == null ? EmptyDynamicRanges.INSTANCE : dynamicRanges;
  }

  /**
   * Returns the request keys the camera extension supports for the given extension type, straight
   * from the platform call.
   */
  public static final Set getAvailableCaptureRequestKeys(CameraExtensionCharacteristics characteristics, int extension) {
    Set<CaptureRequest.Key> keys = characteristics.getAvailableCaptureRequestKeys(extension);
    return keys;
  }

  public static final Set getAvailableCaptureResultKeys(CameraExtensionCharacteristics characteristics, int extension) {
    Set<CaptureResult.Key> keys = characteristics.getAvailableCaptureResultKeys(extension);
    return keys;
  }

  public static OnBackInvokedDispatcher getActivityBackDispatcher(Activity activity) {
    return activity.getOnBackInvokedDispatcher();
  }

  /**
   * Looks up the calling app's own package with flags 0, using the PackageInfoFlags overload that
   * exists only from API 33.
   */
  public static PackageInfo getCurrentPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
    return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
  }

  /**
   * Uses the typed getParcelable overload, so clazz sets the type that the stored value is read
   * as.
   */
  public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
    return bundle.getParcelable(key, clazz);
  }

  public static Object[] getParcelableArrayCompat(Bundle bundle, String key) {
    // Passing Parcelable.class as the element type lets any Parcelable array stored under key be
    // read.
    Object[] objArray = bundle.getParcelableArray(key, Parcelable.class);
    return objArray;
  }

  /**
   * Reads the intent extra stored under "signInAccount" as a SignInAccount.
   */
  public static Object getSignInAccountExtra(Intent intent) {
    return intent.getParcelableExtra("signInAccount", SignInAccount.class);
  }

  /**
   * Reads the camera's recommended 10-bit dynamic range profile and maps its long value through
   * TenBitDynamicRangeMap; the result is null when the camera reports no value.
   */
  public static TenBitDynamicRange getTenBitDynamicRangeProfile(ProductCardContract characteristics) {
    CameraCharacteristics.Key<Long> key = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE;
    Long profile = (Long)((CameraCharacteristicsProvider) characteristics).getCharacteristic(key);
    return profile != null ? (TenBitDynamicRange)TenBitDynamicRangeMap.map.get(profile.longValue()) : null;
  }

  public static String getUniqueIdCompat(AccessibilityNodeInfo info) {
    return info.getUniqueId();
  }

  public static boolean isSelectedChildViewEnabled(SelectableChildView view) {
    return view.isSelectedChildViewEnabled();
  }

  public static boolean isTextSelectableCompat(AccessibilityNodeInfo info) {
    return info.isTextSelectable();
  }

  /**
   * The Object argument has to be a LocaleManager; the locale list comes straight from the
   * platform.
   */
  public static LocaleList getApplicationLocalesCompat(Object localeManager) {
    return ((LocaleManager) localeManager).getApplicationLocales();
  }
  public static void setApplicationLocalesCompat(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
  }

  /**
   * Wraps the callback and registers the wrapper at PRIORITY_OVERLAY. The wrapper is returned
   * because removing the callback later needs this same instance.
   */
  public static BackCallbackWrapper registerBackCallbackCompat(Object dispatcher, BackCallback callback) {
    BackCallbackWrapper wrapper = new BackCallbackWrapper(0, callback);
    ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, wrapper);
    return wrapper;
  }

  /**
   * Registers a caller-supplied OnBackInvokedCallback at PRIORITY_OVERLAY, with no wrapper
   * involved.
   */
  public static void registerOnBackInvokedCallbackCompat(Object dispatcher, Object callback) {
    ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
  }

  public final static void setDynamicRangeProfileCompat(OutputConfiguration configuration, long dynamicRangeProfile) {
    configuration.setDynamicRangeProfile(dynamicRangeProfile);
  }

  public final static void setMirrorModeCompat(OutputConfiguration configuration, int mirrorMode) {
    configuration.setMirrorMode(mirrorMode);
  }

  public static void setSelectedChildViewEnabled(SelectableChildView view, boolean enabled) {
    view.setSelectedChildViewEnabled(enabled);
  }

  public final static void setStreamUseCaseCompat(OutputConfiguration configuration, long streamUseCase) {
    configuration.setStreamUseCase(streamUseCase);
  }

  public final static void setTimestampBaseCompat(OutputConfiguration configuration, int timestampBase) {
    configuration.setTimestampBase(timestampBase);
  }

  /**
   * Removes a callback registered through registerBackCallbackCompat; it needs the same wrapper
   * instance that method returned.
   */
  public static void unregisterBackCallbackCompat(Object dispatcher, BackCallbackWrapper wrapper) {
    ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(wrapper);
  }

  /**
   * Does the same as unregisterBackCallbackCompat and calls the same dispatcher method.
   */
  public static void unregisterBackCallbackLegacy(Object dispatcher, BackCallbackWrapper wrapper) {
    ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(wrapper);
  }
}
