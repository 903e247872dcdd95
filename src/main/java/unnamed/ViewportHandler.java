package unnamed;

/** Applies a picked city. */
public interface ViewportHandler {
    void applyViewport(CityItem city);
}
