package app.cart;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Glide's internals that the shrinker inlined into MultiTypeAdapter's club card bind (the
 * resource load with its app-version and night-mode signatures), moved verbatim out of it (the
 * bind now calls Glide's public chain, whose load(Integer) applies the same signature); a library
 * copy that stays out of the build (README).
 */
final class MultiTypeAdapterLibraryKinds {
    public final void loadCardImage(RequestManager requestManager, Integer resourceId, AppCompatImageView imageView) {
                            RequestBuilder builder = new RequestBuilder(requestManager.a, requestManager, Drawable.class, requestManager.b);
                            RequestBuilder loaded = builder.x(resourceId);
                            Context builderContext = builder.r;
                            String packageName = builderContext.getPackageName();
                            // The version key is computed once per package name and then shared
                            // through the R1.b_2.a map, so only the first bind for the package
                            // pays for the PackageManager lookup.
                            ConcurrentHashMap signatures = R1.b_2.a;
                            w1.e versionKey = (w1.e) signatures.get(packageName);
                            if (versionKey == null) {
                                PackageInfo packageInfo;
                                try {
                                    packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
                                } catch (PackageManager.NameNotFoundException e4) {
                                    Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e4);
                                    packageInfo = null;
                                }
                                // When the package info cannot be read, the error is logged and a
                                // random UUID is used instead of the version code. That key lives
                                // only as long as its map entry, so a new process gets a new key
                                // and images cached under an earlier key are not matched.
                                String versionName = packageInfo != null ? String.valueOf(packageInfo.versionCode)
                                        : UUID.randomUUID().toString();
                                R1.d_2 objectKey = new R1.d_2(versionName);
                                // putIfAbsent keeps whichever key reached the map first, so two
                                // binds racing on the first lookup still share one key. The local
                                // objectKey is used only when this call is the one that stored it.
                                versionKey = (w1.e) signatures.putIfAbsent(packageName, objectKey);
                                if (versionKey == null) {
                                    versionKey = objectKey;
                                }
                            }
                            // Masking uiMode with 0x30 keeps only the night bits. For example, a
                            // uiMode of 0x21 gives 0x20 and a day configuration gives 0x10, so the
                            // day and night renderings of the same resource get different
                            // signatures.
                            int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
                            com.bumptech.glide.load.Key resourceSignature = com.bumptech.glide.signature.AndroidResourceSignature.obtain(builderContext);
                            RequestBuilder signed = loaded.a((O1.e) new O1.e().m(resourceSignature));
                            j8.a_2 transformation = new j8.a_2();
                            signed.a((O1.e) new O1.e().p(transformation, true)).into(imageView);
    }
}
