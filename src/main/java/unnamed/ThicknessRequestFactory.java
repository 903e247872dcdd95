/*
 * Builds a LifecycleRegistry2 from a CartWarningBinding whose type is thick when BarcodeFormats
 * reports the module available and thin otherwise, and gives it a new factory carrying the same
 * dataSource.
 */
package unnamed;
import com.bumptech.glide.load.DataSource;

public final class ThicknessRequestFactory implements RequestFactory {
    public DataSource dataSource;

    @Override
    public LifecycleRegistry2 createRequest() {
        CartWarningBinding config = new CartWarningBinding();
        if (BarcodeFormats.isModuleAvailable()) {
            config.type = ThicknessType.TYPE_THICK;
        } else {
            config.type = ThicknessType.TYPE_THIN;
        }
        DataSource source = this.dataSource;
        ThicknessRequestFactory factory = new ThicknessRequestFactory();
        factory.dataSource = source;
        config.factoryProvider = new FactoryProvider(factory);
        return new LifecycleRegistry2(config, 0);
    }
}
