package unnamed;

/** The name and description of the current choice (the sort mode of a list). */
public interface DescriptionProvider {
    String getCurrentName();

    String getCurrentDescription();
}
