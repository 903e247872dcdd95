/*
 * Resolves the parent activity used for up-navigation from an activity's own parent intent or from
 * its manifest entry. Both intent builders get a parent name with getParentActivityName and then
 * look up that parent's own parent. A parent without one becomes a main-launcher intent, and a
 * parent that has one becomes a plain explicit component intent.
 */
package unnamed;
import app.callbacks2.BaseActivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

public abstract class NavUtils {
   public static Intent getParentIntent(BaseActivity activity) {
      Intent parentIntent = activity.getParentActivityIntent();
      Intent result;
      // A parent intent from the activity itself takes precedence; the manifest is read only when
      // it returns null.
      if (parentIntent != null) {
         result = parentIntent;
      } else {
         String parentName;
         try {
            parentName = getParentActivityName(activity, activity.getComponentName());
         } catch (PackageManager.NameNotFoundException e) {
            // If the activity's own component is not found, the error is wrapped as an unchecked
            // IllegalArgumentException; a parent that is missing later only logs and returns null.
            throw new IllegalArgumentException(e);
         }

         if (parentName == null) {
            return null;
         }

         ComponentName parentComponent = new ComponentName(activity, parentName);

         try {
            if (getParentActivityName(activity, parentComponent) == null) {
               result = Intent.makeMainActivity(parentComponent);
            } else {
               result = new Intent();
               result = result.setComponent(parentComponent);
            }
         } catch (PackageManager.NameNotFoundException e) {
            StringBuilder message = new StringBuilder();
            message.append("getParentActivityIntent: bad parentActivityName '");
            message.append(parentName);
            message.append("' in manifest");
            Log.e("NavUtils", message.toString());
            result = null;
         }
      }

      return result;
   }

   public static Intent getParentIntentForComponent(BaseActivity activity, ComponentName component) throws PackageManager.NameNotFoundException {
      String parentName = getParentActivityName(activity, component);
      Intent result;
      if (parentName == null) {
         result = null;
      } else {
         // Unlike getParentIntent, the parent is built in the package of the given component
         // rather than from the context.
         component = new ComponentName(component.getPackageName(), parentName);
         if (getParentActivityName(activity, component) == null) {
            result = Intent.makeMainActivity(component);
         } else {
            result = new Intent();
            result = result.setComponent(component);
         }
      }

      return result;
   }

   public static String getParentActivityName(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
      PackageManager packageManager = context.getPackageManager();
      int flags;
      // The lookup flags differ from API level 29 upward and are passed unchanged to
      // getActivityInfo.
      if (Build.VERSION.SDK_INT >= 29) {
         flags = 269222528;
      } else {
         flags = 787072;
      }

      ActivityInfo info = packageManager.getActivityInfo(component, flags);
      // The declared parentActivityName attribute wins, and the meta-data key is consulted only
      // when it is null; a missing metaData bundle or key yields null.
      String parentName = info.parentActivityName;
      if (parentName != null) {
         return parentName;
      } else {
         BaseBundle metaData = info.metaData;
         if (metaData == null) {
            return null;
         } else {
            String declaredParent = metaData.getString("android.support.PARENT_ACTIVITY");
            if (declaredParent == null) {
               return null;
            } else if (declaredParent.charAt(0) == '.') {
               // Relative names are resolved against the application package.
               StringBuilder fullName = new StringBuilder();
               fullName.append(context.getPackageName());
               // For example, package com.example and value .Home give com.example.Home.
               fullName.append(declaredParent);
               return fullName.toString();
            } else {
               return declaredParent;
            }
         }
      }
   }
}
