package unnamed;

/** The callback that a screen hands to TemplateAdapter for its step rows (viewType 3); its type picks the adapter's overload. */
public interface StepsHost {
}
