package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Glide's internals that the shrinker inlined into TemplateAdapter's gift row bind (viewType 6:
 * the placeholder resource load with its theme and app-version/night-mode signature), moved
 * verbatim out of it (the bind now calls Glide's public chain, whose load(Integer) applies the
 * same theme and signature); a library copy that stays out of the build (README).
 */
final class TemplateAdapterLibraryKinds {
    public final void loadPlaceholder(RequestManager requests, Integer placeholder, ShapeableImageView image) {
                        // The placeholder request is built by hand rather than through
                        // Helpers.load so the context's theme and the version/night-mode signature
                        // can be attached to it.
                        ImageRequestBuilder builder = new ImageRequestBuilder(requests.glide, requests, Drawable.class, requests.context);
                        ImageRequestOptions loaded = builder.load(placeholder);
                        Context builderContext = builder.context;
                        ImageRequestOptions themed = (ImageRequestBuilder) loaded.theme(builderContext.getTheme());
                        String packageName = builderContext.getPackageName();
                        // The version key is cached per package name for the whole process.
                        // Package lookup and UUID generation then run at most once per package,
                        // not once per bind.
                        ConcurrentHashMap packageKeys = AppVersionSignature.packageKeys;
                        SignatureKey key = (SignatureKey) packageKeys.get(packageName);
                        if (key == null) {
                            PackageInfo packageInfo;
                            try {
                                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
                            } catch (PackageManager.NameNotFoundException ex) {
                                Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), ex);
                                packageInfo = null;
                            }
                            // If the package cannot be resolved, a random UUID stands in for the
                            // version code. Because it is cached, it stays fixed for the process
                            // but differs on every launch, so cached placeholders are not reused
                            // across launches.
                            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                                    : UUID.randomUUID().toString();
                            StringKey newKey = new StringKey(version);
                            // putIfAbsent returns the value another thread stored first, if there
                            // was one. Taking that value makes every caller share one key per
                            // package, even when two binds race here.
                            key = (SignatureKey) packageKeys.putIfAbsent(packageName, newKey);
                            if (key == null) {
                                key = newKey;
                            }
                        }
                        // Night mode bits of the configuration
                        int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
                        ((ImageRequestBuilder) themed.signature(new UiModeSignature(nightMode, key))).into(image);
    }
}
