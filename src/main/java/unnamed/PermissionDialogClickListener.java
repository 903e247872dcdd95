/*
 * Dialog click handler that asks for the POST_NOTIFICATIONS runtime permission through a launcher
 * owned by one of three hosts. The host is chosen by kind: 0 for CartBookingAfterAuthFragment, 1
 * for CartBookingMainFragment, and any other value for StartChooseMain. The button index is
 * ignored, so any button that uses this listener starts the request. If target does not match
 * kind, the cast throws ClassCastException.
 */
package unnamed;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.obnerix.android.StartChooseMain;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
   /**
    * Selects which host type target is cast to in onClick.
    */
   public final int kind;
   public final Object target;

    public PermissionDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
   public final void onClick(DialogInterface dialog, int which) {
       int kind = this.kind;
       Object target = this.target;
       CartBookingAfterAuthFragment afterAuthFragment;
       CartBookingMainFragment mainFragment;
       switch (kind) {
           case 0:
               afterAuthFragment = (CartBookingAfterAuthFragment)target;
               // A fragment that is no longer attached is skipped, so no launch happens after it
               // leaves its activity.
               if (afterAuthFragment.isAdded()) {
                   ActivityResultLauncher launcher = afterAuthFragment.permissionLauncher;
                   // An unset lateinit launcher raises UninitializedPropertyAccessException naming
                   // requestPermissionLauncher instead of failing with a NullPointerException.
                   if (launcher == null) {
                       Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                       throw null;
                   }

                   launcher.launch("android.permission.POST_NOTIFICATIONS");
               }
               break;

           case 1:
               mainFragment = (CartBookingMainFragment)target;
               if (mainFragment.isAdded()) {
           ActivityResultLauncher launcher;
           launcher = mainFragment.permissionLauncher;
           if (launcher == null) {
             Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
             throw null;
           }

                   launcher.launch("android.permission.POST_NOTIFICATIONS");
               }
               break;

           // The activity host is launched without an attachment check, unlike the two fragment
           // cases.
           default:
               ActivityResultLauncher activityLauncher = ((StartChooseMain)target).permissionLauncher;
               if (activityLauncher == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                   throw null;
               }

               activityLauncher.launch("android.permission.POST_NOTIFICATIONS");
               break;
       }

   }
}
