package unnamed;

/** The callback that a screen hands to TemplateAdapter for its review rows (viewType 14); its type picks the adapter's overload. */
public interface ReviewsHost {
}
