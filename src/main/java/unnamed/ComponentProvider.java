/*
 * Builds one of three objects on each get() call, choosing by kind and casting the two constructor
 * arguments to types that depend on that kind. Kind 0 sorts a component's requirement entries into
 * sets, hands them with the container to the component's factory and returns what it builds. Kind
 * 1 builds a do1 from a context and a string. Any other kind reads a boolean default from
 * device-protected preferences or manifest metadata and returns it in an al0. Nothing is cached,
 * so every call repeats the work.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentProvider implements sz2 {
    /**
     * Each argument is cast to a type that depends on kind, so a mismatched pairing fails with
     * ClassCastException only when get() runs.
     */
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    /**
     * The parameter order is argument, kind, argument, which differs from the field order.
     */
    public ComponentProvider(Object a1, int kind, Object a2) {
        this.kind = kind;
        this.arg1 = a1;
        this.arg2 = a2;
    }

    @Override
    public Object get() {
        int kind = this.kind;
        // Starts true, so a missing preference, missing package info or absent metadata key all
        // yield enabled.
        boolean enabled = true;
        Object a2 = this.arg2;
        Object a1 = this.arg1;
        switch (kind) {
            case 0:
                // Sorts the component's dependencies into the sets of a restricted container.
                le0 container = (le0) a1;
                vd0 component = (vd0) a2;
                he0 factory = component.f;
                d9 builder = new d9(0);
                Set<m03> directRequired = new HashSet<>();
                Set<m03> deferred = new HashSet<>();
                Set<m03> optionalSets = new HashSet<>();
                Set<m03> requiredSets = new HashSet<>();
                Set<m03> required = new HashSet<>();
                Set requirements = component.c;
                Set extraDependencies = component.g;
                for (sq0 next : (Set<sq0>) requirements) {
                    int mode = next.c;
                    int cardinality = next.b;
                    // Mode 0 goes to required when cardinality is 2 and otherwise to
                    // directRequired; mode 2 goes to deferred whatever the cardinality; any other
                    // mode goes to optionalSets when cardinality is 2, else to requiredSets. For
                    // example, mode 1 with cardinality 2 lands in optionalSets.
                    boolean isDirect = mode == 0;
                    m03 dependency = next.a;
                    if (isDirect) {
                        if (cardinality == 2) {
                            required.add(dependency);
                        } else {
                            directRequired.add(dependency);
                        }
                    } else if (mode == 2) {
                        deferred.add(dependency);
                    } else if (cardinality == 2) {
                        optionalSets.add(dependency);
                    } else {
                        requiredSets.add(dependency);
                    }
                }
                // zz2 is added to directRequired whenever component.g has any entry, even if no
                // requirement named it.
                if (!extraDependencies.isEmpty()) {
                    directRequired.add(m03.a(zz2.class));
                }
                // Each set is exposed through an unmodifiable view, so code holding builder cannot
                // add to or remove from it.
                builder.a = Collections.unmodifiableSet(directRequired);
                builder.b = Collections.unmodifiableSet(requiredSets);
                Collections.unmodifiableSet(deferred);
                builder.c = Collections.unmodifiableSet(required);
                builder.d = Collections.unmodifiableSet(optionalSets);
                builder.e = container;
                return factory.w(builder);
            case 1:
                Context context = (Context) a1;
                return new do1(context, (String) a2);
            default:
                // Reads the data collection default from preferences, falling back to manifest metadata.
                d81 firebaseApp = (d81) a1;
                Context appContext = (Context) a2;
                String key = firebaseApp.e();
                zz2 dependencyInstance = (zz2) firebaseApp.d.a(zz2.class);
                al0 dataCollectionDefaultChange = new al0();
                // Device-protected storage can be read before the user first unlocks the device.
                Context storageContext = appContext.createDeviceProtectedStorageContext();
                // The file name is the fixed prefix plus the string from e(), so each distinct e()
                // value gets its own file; mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:"
                        .concat(key), 0);
                // A stored preference wins over the manifest. contains() is checked first because
                // getBoolean's default alone cannot tell an absent key from a stored true.
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = storageContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is GET_META_DATA, without which metaData is not filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
                dataCollectionDefaultChange.a = enabled;
                return dataCollectionDefaultChange;
        }
    }
}
