/*
 * Base for components that count themselves on their AppMeasurementReceiver2 owner and initialize
 * once through doInitialize. Only the first constructor raises componentCount. initialize raises
 * initializedCount and sets initialized only when doInitialize returns false, so a true result
 * leaves initialize callable again. A call after success fails.
 */
package unnamed;

public abstract class ComponentInitializer extends Result3 {
    public boolean initialized;

    public ComponentInitializer(AppMeasurementReceiver2 component) {
        super(component);
        AppMeasurementReceiver2 component2 = (AppMeasurementReceiver2) this.owner;
        component2.componentCount++;
    }

    public final void ensureInitialized() {
        if (initialized) return;
        Assert.failState("Not initialized");
    }

    public final void initialize() {
        if (!this.initialized) {
            // Counted as initialized only when doInitialize() returns false.
            if (!doInitialize()) {
                AppMeasurementReceiver2 component = (AppMeasurementReceiver2) this.owner;
                component.initializedCount.incrementAndGet();
                this.initialized = true;
            }
            return;
        }
        Assert.failState("Can't initialize twice");
    }

    public abstract boolean doInitialize();

    public ComponentInitializer(AppMeasurementReceiver2 component, int i) {
        super(component);
    }
}
