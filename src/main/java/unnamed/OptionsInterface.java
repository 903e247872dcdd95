package unnamed;

/** The type that request options and the barcode detector proxy share. */
public interface OptionsInterface {
}
