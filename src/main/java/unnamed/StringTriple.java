package unnamed;

/** A brand suggestion of the search tips: its title, image URL and brand slug. */
public class StringTriple {
    public final String first;
    public final String second;
    public final String name;
    public final String slug;

    public StringTriple(String name, String imagePath, String slug) {
        this.first = name;
        this.second = imagePath;
        this.name = name;
        this.slug = slug;
    }
}
