package unnamed;

/** The callback that a screen hands to TemplateAdapter for its winner rows (viewType 4); its type picks the adapter's overload. */
public interface WinnersHost {
}
