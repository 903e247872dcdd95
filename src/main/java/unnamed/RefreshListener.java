package unnamed;

/** Told to refresh its content (MainFragment, ConfigurableHandler). */
public interface RefreshListener {
    void onRefresh();
}
