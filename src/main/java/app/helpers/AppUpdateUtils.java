/*
 * Lazily creates one shared TextBuilderImpl in the static TextBuilder.instance, guarded by a lock
 * on TextBuilder.class, then returns its delegate's build() result cast to TextBuilderApi.
 */
package app.helpers;

import android.content.Context;
import app.context.ContextHolder;
import app.text.TextBuilder;
import app.text.TextBuilderApi;
import app.text.TextBuilderImpl;

/**
 * Utility for wiring up the TextBuilder instance and dependencies.
 */
public abstract class AppUpdateUtils {
  public static TextBuilderApi getInstance(Context activityContext) {
    TextBuilderImpl instance;

    synchronized (TextBuilder.class) {
      if (TextBuilder.instance == null) {
        // The application context is stored when there is one, so the long-lived shared instance
        // does not keep the caller's own context.
        Context applicationContext = activityContext.getApplicationContext();
        if (applicationContext != null) {
          activityContext = applicationContext;
        }

        TextBuilder.instance = new TextBuilderImpl(new ContextHolder(activityContext));
      }

      instance = TextBuilder.instance;
    }

    return (TextBuilderApi) instance.delegate.build();
  }
}
