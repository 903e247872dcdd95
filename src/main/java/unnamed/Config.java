/*
 * Bundles the application context with thread, camera interop and flag settings, plus a camera
 * backend config and a memory estimator that each instance creates for itself. equals, hashCode
 * and toString are written by hand over these fields.
 */
package unnamed;

import android.content.Context;

import app.core.UrlBuilder;

public final class Config {

    public final Context appContext;
    public final ThreadConfig threadConfig;
    public final CameraBackendConfig cameraBackendConfig;
    public final CameraInteropConfig cameraInteropConfig;
    public final ConfigFlags flags;
    public final MemoryEstimator memoryEstimator;

    public Config(Context context, ThreadConfig threadConfig, CameraInteropConfig cameraInteropConfig, ConfigFlags flags) {
        // Built here rather than passed in, so each Config owns its own instances.
        CameraBackendConfig cameraBackendConfig = new CameraBackendConfig();
        MemoryEstimator memoryEstimator = new MemoryEstimator();

        this.appContext = context;
        this.threadConfig = threadConfig;
        this.cameraBackendConfig = cameraBackendConfig;
        this.cameraInteropConfig = cameraInteropConfig;
        this.flags = flags;
        this.memoryEstimator = memoryEstimator;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Config)) return false;

        Config other = (Config) obj;
        if (!this.appContext.equals(other.appContext)) return false;
        if (!this.threadConfig.equals(other.threadConfig)) return false;
        // Compared by reference, and every constructor call makes a new CameraBackendConfig, so
        // two separately built Configs never compare equal.
        if (this.cameraBackendConfig != other.cameraBackendConfig) return false;
        if (!this.cameraInteropConfig.equals(other.cameraInteropConfig)) return false;
        if (!this.flags.equals(other.flags)) return false;
        return this.memoryEstimator.equals(other.memoryEstimator);
    }

    @Override
    public int hashCode() {
        int result = this.appContext.hashCode();
        result = 31 * result + this.threadConfig.hashCode();
        result = 31 * result + this.cameraBackendConfig.hashCode();
        result = 31 * result + this.cameraInteropConfig.hashCode();
        // flags is left out of the hash: the running result is scaled by 961 (31 squared) and
        // passed to addBooleanHash with false instead.
        result = UrlBuilder.addBooleanHash(result * 961, 961, false);
        // The memory estimator's hash is added without a further multiplier.
        result = result + this.memoryEstimator.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // imageSources and platformApiCompat have no backing field and always print as null.
        return "Config(" +
                "appContext=" + this.appContext +
                ", threadConfig=" + this.threadConfig +
                ", cameraBackendConfig=" + this.cameraBackendConfig +
                ", cameraInteropConfig=" + this.cameraInteropConfig +
                ", imageSources=" + null +
                ", flags=" + this.flags +
                ", platformApiCompat=" + null +
                ", memoryEstimator=" + this.memoryEstimator +
                ")";
    }

}
