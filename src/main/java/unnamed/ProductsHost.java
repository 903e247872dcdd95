package unnamed;

/** The callback that a screen hands to TemplateAdapter for its product rows; its type picks the adapter's overload. */
public interface ProductsHost {
}
