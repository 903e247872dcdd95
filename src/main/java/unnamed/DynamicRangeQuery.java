/*
 * Translates camera dynamic range profile ids from DynamicRangeProfiles into TenBitDynamicRange
 * values through TenBitDynamicRangeMap. It also offers a version-aware PackageInfo lookup.
 * toDynamicRanges is the shared conversion, used both for the full supported set and for the
 * capture request constraints of one range.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DynamicRangeQuery implements DynamicRangeSource {
   public final Object profiles;

   /**
    * Stores the context in the profiles field and builds a Job with code 11 for a Lazy. The query
    * methods below cast profiles to DynamicRangeProfiles, so they expect an instance made with the
    * other constructor.
    */
   public DynamicRangeQuery(Context context) {
      this.profiles = context;
      Job job = new Job(11, this);
      new Lazy(job);
   }

   public DynamicRangeQuery(DynamicRangeProfiles profiles) {
      this.profiles = profiles;
   }

   /**
    * API 33 and later use the PackageInfoFlags overload, and older versions use the int flag
    * overload; both request no flags. A missing package surfaces as NameNotFoundException.
    */
   public static final PackageInfo getPackageInfoCompat(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
      if (Build.VERSION.SDK_INT >= 33) {
         PackageInfo packageInfo = manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
         packageInfo.getClass();
         return packageInfo;
      } else {
         PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
         packageInfo.getClass();
         return packageInfo;
      }
   }

   /**
    * An empty input returns the shared EMPTY set. Otherwise, ids with no mapping are dropped, with
    * a warning when CXCP logging at level 5 is enabled. The LinkedHashSet keeps the input's
    * iteration order and collapses ids that map to the same range. The returned set is
    * unmodifiable.
    */
   public static Set toDynamicRanges(Set profileIds) {
      if (profileIds.isEmpty()) {
         return EmptySets.EMPTY;
      }

      Set ranges = new LinkedHashSet<>();
      for (Number number : (Set<Number>) profileIds) {
         long profile = number.longValue();
         TenBitDynamicRange range = (TenBitDynamicRange) TenBitDynamicRangeMap.profileMap.get(profile);
         if (range == null && Logger2.isLoggable(5, "CXCP")) {
            Log.w("CXCP", "Dynamic range profile cannot be converted to a DynamicRange object: " + profile);
         }

         if (range != null) {
            ranges.add(range);
         }
      }

      Set result = Collections.unmodifiableSet(ranges);
      result.getClass();
      return result;
   }

   @Override
   public Set getSupportedDynamicRanges() {
      Set<Long> supportedProfiles = ((DynamicRangeProfiles) this.profiles).getSupportedProfiles();
      supportedProfiles.getClass();
      return toDynamicRanges(supportedProfiles);
   }

   @Override
   public DynamicRangeProfiles getDynamicRangeProfiles() {
      return (DynamicRangeProfiles) this.profiles;
   }

   @Override
   public Set getDynamicRangesFor(TenBitDynamicRange range) {
      range.getClass();
      Object profiles = this.profiles;
      // A range with no matching profile goes to DnErrors.fail; the null return follows that call.
      Long profile = TenBitDynamicRangeMap.findProfile(range, (DynamicRangeProfiles) profiles);
      if (profile != null) {
         Set<Long> constraints = ((DynamicRangeProfiles) profiles).getProfileCaptureRequestConstraints(profile);
         constraints.getClass();
         return toDynamicRanges(constraints);
      } else {
         DnErrors.fail(range, "DynamicRange is not supported: ");
         return null;
      }
   }
}
