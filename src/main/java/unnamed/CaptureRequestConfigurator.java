package unnamed;

/** The value type of st.CAPTURE_REQUEST_CONFIGURATOR_OPTION: a custom capture request configurator. */
public interface CaptureRequestConfigurator {
}
