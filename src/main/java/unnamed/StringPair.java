package unnamed;

public final class StringPair {
    public final String key;
    public final String value;
    /** The same two texts under the names that the winners list (TemplateAdapter view type 4: date, phone) reads. */
    public final String first;
    public final String second;

    public StringPair(String key, String value) {
        if (key == null) {
            throw new NullPointerException();
        }
        this.key = key;
        this.value = value;
        this.first = key;
        this.second = value;
    }
}
