/*
 * Compares two objects by a rule that mode picks: byte arrays, camera options by id, output
 * entries by target class, or two static functions on one element type. The raw Comparator casts
 * without checks, so a sort must pass only the element type its mode expects, or compare throws
 * ClassCastException.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.Comparator;

public final class MultiComparator implements Comparator {
   public final int mode;
   /**
    * The marker argument only selects this overload; its value is ignored and mode is fixed at 2
    * for ordering output entries.
    */
   public MultiComparator(OutputOrderToken marker) {
      this.mode = 2;
   }

   public MultiComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object o, Object o1) {
      int mode = this.mode;
      int i = 0;
      switch (mode) {
         // Shorter arrays sort first; arrays of equal length compare byte by byte as signed
         // values, so {1, 2} against {1, -1} returns 2 - (-1) = 3, and equal arrays return 0.
         case 0:
         byte[] a = (byte[]) o;
         byte[] b = (byte[]) o1;
         if (a.length != b.length) {
            return a.length - b.length;
         } else {
            for (int i1 = 0; i1 < a.length; i1++) {
               byte x = a[i1];
               byte y = b[i1];
               if (x != y) {
                  return x - y;
               }
            }
            return i;
         }
         case 1:
         CameraOption rOptions = (CameraOption) o;
         CameraOption lOptions = (CameraOption) o1;
         return rOptions.id.compareTo(lOptions.id);
         case 2:
         // MediaCodec outputs sort last, preview-like outputs first.
         OutputEntry rConfig = (OutputEntry) o;
         OutputEntry lConfig = (OutputEntry) o1;
         // Priorities are 0 for PreviewTarget or CameraSession, 2 for MediaCodec and 1 for any
         // other class; a preview against a MediaCodec output returns 0 - 2 = -2.
         Class firstClass = rConfig.target.containerClass;
         int firstPriority;
         if (firstClass == MediaCodec.class) {
            firstPriority = 2;
         } else if (firstClass == PreviewTarget.class || firstClass == CameraSession.class) {
            firstPriority = 0;
         } else {
            firstPriority = 1;
         }
         Class secondClass = lConfig.target.containerClass;
         int secondPriority;
         if (secondClass == MediaCodec.class) {
            secondPriority = 2;
         } else if (secondClass == PreviewTarget.class || secondClass == CameraSession.class) {
            secondPriority = 0;
         } else {
            secondPriority = 1;
         }
         return firstPriority - secondPriority;
         case 3:
            return com.huawei.hms.locationSdk.r.c((com.huawei.hms.locationSdk.s) o,
                  (com.huawei.hms.locationSdk.s) o1);
         // Mode 3 and the default branch call two static functions on the same element type; every
         // mode other than 0 to 3 takes the default branch.
         default:
            return com.huawei.hms.locationSdk.r.d((com.huawei.hms.locationSdk.s) o,
                  (com.huawei.hms.locationSdk.s) o1);
      }
   }
}
