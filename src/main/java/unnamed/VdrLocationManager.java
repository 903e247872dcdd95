/*
 * Creates the process-wide VdrLocationAlgoWrapper and SensorCollector instances on first use and
 * points this manager at them. Later managers reuse both, so the context and string from the first
 * construction are the ones that count.
 */
package unnamed;

import android.content.Context;

import com.huawei.riemann.gnsslocation.core.VdrLocationAlgoWrapper;

public final class VdrLocationManager {
    public static VdrLocationAlgoWrapper wrapper;

    public volatile boolean started = false;
    public int startCount = 0;
    public int stopCount = 0;
    public final SensorCollector sensorManager;

    public VdrLocationManager(Context context, String str) {
        // The null check is repeated inside the lock so that two threads racing here create only
        // one wrapper.
        if (VdrLocationAlgoWrapper.a == null) {
            synchronized (VdrLocationAlgoWrapper.b) {
                if (VdrLocationAlgoWrapper.a == null) {
                    VdrLocationAlgoWrapper.a = new VdrLocationAlgoWrapper(context, str);
                }
            }
        }
        // wrapper is static, so every new manager writes the same shared instance into it.
        wrapper = VdrLocationAlgoWrapper.a;
        if (SensorCollector.instance == null) {
            synchronized (SensorCollector.lock) {
                if (SensorCollector.instance == null) {
                    // The collector is built with 13, disabled and initialized before it is
                    // assigned to instance.
                    SensorCollector collector = new SensorCollector(13);
                    collector.enabled = false;
                    int level = Platform.level;
                    collector.init();
                    SensorCollector.instance = collector;
                }
            }
        }
        // Every manager shares this collector with all other managers in the process.
        this.sensorManager = SensorCollector.instance;
    }
}
